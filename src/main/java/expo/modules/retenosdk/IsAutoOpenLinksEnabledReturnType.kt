/*
 * Returns the Kotlin type of Promise each time it is invoked, as a KType.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object IsAutoOpenLinksEnabledReturnType : () -> KType {
  override fun invoke(): KType = typeOf<Promise>()
}
