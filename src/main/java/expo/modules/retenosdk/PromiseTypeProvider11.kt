/*
 * Returns typeOf<Promise>(), the reflected Promise type, on each invocation.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PromiseTypeProvider11 : () -> KType {
    override fun invoke(): KType = typeOf<Promise>()
}
