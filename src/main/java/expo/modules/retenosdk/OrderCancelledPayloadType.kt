/*
 * Returns ReadableMap's KType, matching the map argument the order-cancelled function casts its
 * input to.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object OrderCancelledPayloadType : Function0<KType> {
    override fun invoke() = typeOf<ReadableMap>()
}
