/*
 * Logs an order-updated ecommerce event through Reteno for a JavaScript call. invoke needs a
 * current activity, builds the event from the first argument with RetenoEcomEvent and hands it to
 * the Reteno singleton. It resolves with a success map and rejects on any other outcome.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class LogOrderUpdatedFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<Any?>, Promise, Unit> {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        val payload = args[0] as ReadableMap?
        try {
            // The check runs first, so without an activity nothing is built or logged.
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val ecomEvent = RetenoEcomEvent.buildOrderUpdatedFromPayload(payload)
                if (ecomEvent == null) {
                    promise.reject("LogEcomEventOrderUpdatedError", "Payload cannot be null", null)
                } else {
                    Reteno.getInstance().logEcommerceEvent(ecomEvent)
                    promise.resolve(mapOf("success" to true))
                }
            }
        } catch (e: Exception) {
            promise.reject("LogEcomEventOrderUpdatedError", "Payload", e)
        }
    }
}
