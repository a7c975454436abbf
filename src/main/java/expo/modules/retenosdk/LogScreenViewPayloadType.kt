/*
 * Gives the KType of String, the screen name logScreenView takes.
 */
package expo.modules.retenosdk

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object LogScreenViewPayloadType : () -> KType {
  override fun invoke(): KType = typeOf<String>()
}
