/*
 * Removes the listener stored in the module's messagesCountChangedCallback field from the Reteno
 * app inbox, then clears the field. It rejects with CallbackError when nothing is stored and with
 * ContextError when there is no current activity.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class UnsubscribeMessagesCountChangedTwoArgs(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<out Any?>, Promise, Unit> {
    override fun invoke(args: Array<out Any?>, promise: Promise) {
        // A null field means no listener was stored, so the call rejects without calling the SDK.
        if (module.messagesCountChangedCallback != null) {
            val context = module.appContext.currentActivity
            if (context == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val callback = module.messagesCountChangedCallback!!
                Reteno.getInstance().appInbox.unsubscribeMessagesCountChanged(callback)
                // Clearing the field makes a second unsubscribe reject with CallbackError.
                module.messagesCountChangedCallback = null
                promise.resolve(null)
            }
        } else {
            promise.reject("CallbackError", "No callback to unsubscribe", null)
        }
    }
}
