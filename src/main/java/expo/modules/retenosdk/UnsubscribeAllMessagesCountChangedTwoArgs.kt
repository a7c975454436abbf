/*
 * Removes all message-count listeners from the Reteno app inbox, for the form where the promise is
 * a separate argument. It resolves with null on success, rejects with ContextError when there is
 * no current activity, and rejects when the SDK throws.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class UnsubscribeAllMessagesCountChangedTwoArgs(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<out Any?>, Promise, Unit> {
    override fun invoke(args: Array<out Any?>, promise: Promise) {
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
