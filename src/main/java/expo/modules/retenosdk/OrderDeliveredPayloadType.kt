/*
 * Returns the KType of ReadableMap, the type the order-delivered function casts its argument to.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object OrderDeliveredPayloadType : Function0<KType> {
    override fun invoke() = typeOf<ReadableMap>()
}
