/*
 * Returns ReadableMap's KType, the same type the order-updated function casts its argument to.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object OrderUpdatedPayloadType : Function0<KType> {
    override fun invoke() = typeOf<ReadableMap>()
}
