/*
 * Supplies the reflected KType of Promise, computed by typeOf per call.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PromiseTypeProvider2 : () -> KType {
    override fun invoke(): KType = typeOf<Promise>()
}
