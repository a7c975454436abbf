/*
 * Gives the KType of Promise, built by typeOf, on each invocation.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object ForcePushDataReturnType : () -> KType {
  override fun invoke(): KType = typeOf<Promise>()
}
