/*
 * Produces the reflected Promise type via typeOf on each call.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PromiseTypeProvider20 : () -> KType {
    override fun invoke(): KType = typeOf<Promise>()
}
