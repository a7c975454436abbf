/*
 * Returns the Kotlin type of ReadableMap each time it is invoked, as a KType.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object ReadableMapTypeProvider15 : () -> KType {
  override fun invoke(): KType = typeOf<ReadableMap>()
}
