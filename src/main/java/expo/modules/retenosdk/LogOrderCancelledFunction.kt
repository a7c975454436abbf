/*
 * Logs an order-cancelled ecommerce event through Reteno when JavaScript calls it. invoke checks
 * for a current activity, lets RetenoEcomEvent build the event from the first argument and gives
 * it to the Reteno singleton. It resolves with a success map and otherwise rejects the promise.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class LogOrderCancelledFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<Any?>, Promise, Unit> {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        val payload = args[0] as ReadableMap?
        try {
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val ecomEvent = RetenoEcomEvent.buildOrderCancelledFromPayload(payload)
                if (ecomEvent == null) {
                    promise.reject("LogEcomEventOrderCancelledError", "Payload cannot be null", null)
                } else {
                    Reteno.getInstance().logEcommerceEvent(ecomEvent)
                    promise.resolve(mapOf("success" to true))
                }
            }
        } catch (e: Exception) {
            // Any exception from building or logging the event lands here, under the same code as
            // the null-event case.
            promise.reject("LogEcomEventOrderCancelledError", "Payload", e)
        }
    }
}
