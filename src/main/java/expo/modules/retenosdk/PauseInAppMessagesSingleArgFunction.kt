/*
 * Single-argument form of the pause call: it nulls the module's stored in-app lifecycle callback,
 * has the SDK pause in-app messages and drop its callback, and resolves true.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise

class PauseInAppMessagesSingleArgFunction(private val module: ExpoRetenoSdkModule) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        // Cast happens outside the try, so a bad first argument is never turned into a rejection.
        val promise = args[0] as Promise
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
