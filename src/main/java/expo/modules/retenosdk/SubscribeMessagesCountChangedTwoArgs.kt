/*
 * Registers a message-count listener with the Reteno app inbox. The listener is kept in the
 * module's messagesCountChangedCallback field, and the unsubscribe handlers later read that field
 * and clear it. The promise resolves with null once the listener is registered.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class SubscribeMessagesCountChangedTwoArgs(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<out Any?>, Promise, Unit> {
    override fun invoke(args: Array<out Any?>, promise: Promise) {
        // The field is set before the activity check, so a new callback replaces the old one even
        // when the promise is then rejected.
        module.messagesCountChangedCallback = MessagesCountChangedCallback(module)
        try {
            val context = module.appContext.currentActivity
            if (context == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                // The !! reads the value just assigned above, so it is non-null here.
                val callback = module.messagesCountChangedCallback!!
                Reteno.getInstance().appInbox.subscribeOnMessagesCountChanged(callback)
                promise.resolve(null)
            }
        } catch (e: Exception) {
            promise.reject("SubscriptionError", "Something went wrong", e)
        }
    }
}
