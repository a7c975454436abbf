/*
 * Logs an order-created ecommerce event through Reteno when JavaScript calls it. invoke checks for
 * a current activity, has RetenoEcomEvent build the event from the first argument, passes it to
 * the Reteno singleton and resolves with a success map. Every other outcome rejects the promise
 * instead.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class LogOrderCreatedFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<Any?>, Promise, Unit> {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        // The cast sits outside the try, so a failed cast is thrown rather than turned into a
        // rejection.
        val payload = args[0] as ReadableMap?
        try {
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val ecomEvent = RetenoEcomEvent.buildOrderCreatedFromPayload(payload)
                if (ecomEvent == null) {
                    promise.reject("LogEcomEventOrderCreatedError", "Payload cannot be null", null)
                } else {
                    Reteno.getInstance().logEcommerceEvent(ecomEvent)
                    promise.resolve(mapOf("success" to true))
                }
            }
        } catch (e: Exception) {
            promise.reject("LogEcomEventOrderCreatedError", "Payload", e)
        }
    }
}
