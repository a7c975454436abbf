/*
 * Logs an order-delivered ecommerce event through Reteno for a JavaScript call. invoke requires a
 * current activity, has RetenoEcomEvent build the event from the first argument and passes it to
 * the Reteno singleton. It resolves with a success map, and each failure path rejects instead.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class LogOrderDeliveredFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<Any?>, Promise, Unit> {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        // A null map is accepted here; whether it yields an event is decided by the builder.
        val payload = args[0] as ReadableMap?
        try {
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val ecomEvent = RetenoEcomEvent.buildOrderDeliveredFromPayload(payload)
                if (ecomEvent == null) {
                    promise.reject("LogEcomEventOrderDeliveredErrpr", "Payload cannot be null", null)
                } else {
                    Reteno.getInstance().logEcommerceEvent(ecomEvent)
                    promise.resolve(mapOf("success" to true))
                }
            }
        } catch (e: Exception) {
            promise.reject("LogEcomEventOrderDeliveredErrpr", "Payload", e)
        }
    }
}
