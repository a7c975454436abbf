/*
 * Gives the KType of ReadableMap, the payload type getRecommendations declares.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object GetRecommendationsPayloadType : () -> KType {
  override fun invoke(): KType = typeOf<ReadableMap>()
}
