/*
 * Yields the Promise KType through typeOf each time it is invoked.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PromiseTypeProvider14 : () -> KType {
    override fun invoke(): KType = typeOf<Promise>()
}
