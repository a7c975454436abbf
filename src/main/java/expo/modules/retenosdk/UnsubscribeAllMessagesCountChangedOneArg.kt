/*
 * Removes all message-count listeners from the Reteno app inbox, for the form where the promise is
 * the first element of the argument array. It resolves with null on success, rejects with
 * ContextError when there is no current activity, and rejects when the SDK throws.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class UnsubscribeAllMessagesCountChangedOneArg(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function1<Array<out Any?>, Unit> {
    override fun invoke(args: Array<out Any?>) {
        // This cast sits outside the try, so a bad first element throws instead of rejecting.
        val promise = args[0] as Promise
        try {
            val context = module.appContext.currentActivity
            if (context == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                Reteno.getInstance().appInbox.unsubscribeAllMessagesCountChanged()
                promise.resolve(null)
            }
        } catch (e: Exception) {
            promise.reject("UnsubscribeAllMessagesCountChangedError", "Something went wrong", e)
        }
    }
}
