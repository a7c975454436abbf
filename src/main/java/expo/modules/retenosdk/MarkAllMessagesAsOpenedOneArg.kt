/*
 * Marks every app inbox message as opened through the Reteno SDK, for the form where the promise
 * arrives inside the argument array. With no current activity it rejects with ContextError and
 * makes no SDK call.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class MarkAllMessagesAsOpenedOneArg(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function1<Array<out Any?>, Unit> {
    override fun invoke(args: Array<out Any?>) {
        // The promise must be the first element; if it is missing or not a Promise, this line
        // throws.
        val promise = args[0] as Promise
        val context = module.appContext.currentActivity
        if (context == null) {
            promise.reject("ContextError", "Current activity is null", null)
        } else {
            val callback = MarkAllMessagesOpenedCallback(promise)
            Reteno.getInstance().appInbox.markAllMessagesAsOpened(callback)
        }
    }
}
