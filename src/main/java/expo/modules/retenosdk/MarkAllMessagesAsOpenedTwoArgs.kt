/*
 * Marks every app inbox message as opened through the Reteno SDK, for the form where the promise
 * arrives as its own argument. With no current activity it rejects with ContextError and makes no
 * SDK call.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class MarkAllMessagesAsOpenedTwoArgs(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder
) : Function2<Array<out Any?>, Promise, Unit> {
    override fun invoke(args: Array<out Any?>, promise: Promise) {
        val context = module.appContext.currentActivity
        if (context == null) {
            promise.reject("ContextError", "Current activity is null", null)
        } else {
            // The promise goes to the callback and is not resolved here.
            val callback = MarkAllMessagesOpenedCallback(promise)
            Reteno.getInstance().appInbox.markAllMessagesAsOpened(callback)
        }
    }
}
