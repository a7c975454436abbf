/*
 * Returns the KType of Promise, built by typeOf on every call.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PromiseTypeProvider17 : () -> KType {
    override fun invoke(): KType = typeOf<Promise>()
}
