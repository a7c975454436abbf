/*
 * Sets the module's stored in-app lifecycle callback to null, has the SDK pause in-app messages and
 * drop its callback, and resolves the promise with true; any exception becomes a
 * PauseInAppMessagesError rejection.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise

class PauseInAppMessagesFunction(private val module: ExpoRetenoSdkModule) : (Array<Any?>, Promise) -> Unit {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        try {
            module.inAppLifecycleCallback = null
            Reteno.instance.pauseInAppMessages(true)
            Reteno.instance.setInAppLifecycleCallback(null)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("PauseInAppMessagesError", "Reteno Android SDK pauseInAppMessages Error", e)
        }
    }
}
