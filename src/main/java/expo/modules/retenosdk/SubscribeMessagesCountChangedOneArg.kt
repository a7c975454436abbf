/*
 * Registers a message-count listener with the Reteno app inbox, taking the promise from the first
 * element of the argument array. The listener is kept in the module's messagesCountChangedCallback
 * field so that the unsubscribe handlers can remove it later.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class SubscribeMessagesCountChangedOneArg(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function1<Array<out Any?>, Unit> {
    override fun invoke(args: Array<out Any?>) {
        // The cast sits outside the try, so a bad first element throws instead of rejecting.
        val promise = args[0] as Promise
        // The field is assigned before the activity check, so a rejected call still replaces any
        // earlier callback.
        module.messagesCountChangedCallback = MessagesCountChangedCallback(module)
        try {
            val context = module.appContext.currentActivity
            if (context == null) {
                promise.reject("ContextError", "Current activity is null", null)
            } else {
                val callback = module.messagesCountChangedCallback!!
                Reteno.getInstance().appInbox.subscribeOnMessagesCountChanged(callback)
                promise.resolve(null)
            }
        } catch (e: Exception) {
            promise.reject("SubscriptionError", "Something went wrong", e)
        }
    }
}
