/*
 * Returns typeOf<Promise>(), evaluated anew per invocation.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PromiseTypeProvider23 : () -> KType {
    override fun invoke(): KType = typeOf<Promise>()
}
