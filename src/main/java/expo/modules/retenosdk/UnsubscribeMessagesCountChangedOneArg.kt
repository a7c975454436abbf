/*
 * Removes the listener stored in the module's messagesCountChangedCallback field from the Reteno
 * app inbox, taking the promise from the first element of the argument array. The field is cleared
 * afterwards, and a missing listener or activity leads to a rejection.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class UnsubscribeMessagesCountChangedOneArg(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function1<Array<out Any?>, Unit> {
    override fun invoke(args: Array<out Any?>) {
        val promise = args[0] as Promise
        // With no stored listener there is nothing to remove, so the call is rejected.
        if (module.messagesCountChangedCallback != null) {
            val context = module.appContext.currentActivity
            if (context == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val callback = module.messagesCountChangedCallback!!
                Reteno.getInstance().appInbox.unsubscribeMessagesCountChanged(callback)
                // Setting the field to null means a repeated call rejects instead of removing the
                // same callback again.
                module.messagesCountChangedCallback = null
                promise.resolve(null)
            }
        } else {
            promise.reject("CallbackError", "No callback to unsubscribe", null)
        }
    }
}
