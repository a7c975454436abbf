/*
 * Asks the SDK's app inbox for its message count and leaves settling the promise to
 * AppInboxMessagesCountCallback.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class AppInboxMessagesCountFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder,
) : (Array<Any?>, Promise) -> Unit {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        try {
            // No current activity rejects with ContextError before the SDK is called.
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
                return
            }
            
            // This path never resolves the promise itself; only the callback does, while a thrown
            // exception rejects with GetAppInboxMessagesCountError.
            Reteno.instance.appInbox.getAppInboxMessagesCount(AppInboxMessagesCountCallback(promise))
        } catch (e: Exception) {
            promise.reject("GetAppInboxMessagesCountError", "Reteno Android SDK getAppInboxMessagesCount Error", e)
        }
    }
}
