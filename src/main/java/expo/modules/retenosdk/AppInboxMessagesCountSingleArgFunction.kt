/*
 * Single-argument form of the app inbox count query: it checks for a current activity, then passes
 * the promise to AppInboxMessagesCountCallback for the SDK to settle.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class AppInboxMessagesCountSingleArgFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder,
) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        // The promise is read from the first argument before the try, so a failed cast throws to
        // the caller.
        val promise = args[0] as Promise
        try {
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
                return
            }
            
            // Any exception thrown while starting the request is rejected with
            // GetAppInboxMessagesCountError.
            Reteno.instance.appInbox.getAppInboxMessagesCount(AppInboxMessagesCountCallback(promise))
        } catch (e: Exception) {
            promise.reject("GetAppInboxMessagesCountError", "Reteno Android SDK getAppInboxMessagesCount Error", e)
        }
    }
}
