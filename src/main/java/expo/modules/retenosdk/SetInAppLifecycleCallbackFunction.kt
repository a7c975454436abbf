/*
 * Registers a fresh in-app lifecycle callback built over the module with the SDK and resolves
 * true. It rejects with ContextError when no activity is current, and any exception becomes an
 * InAppLifecycleError rejection.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

/**
 * In-App Messages
 */

class SetInAppLifecycleCallbackFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder,
) : (Array<Any?>, Promise) -> Unit {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        try {
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
                return
            }
            
            // Stored on the module before registering, so the pause functions clear this same
            // shared field and the SDK receives that exact instance.
            module.inAppLifecycleCallback = InAppLifecycleCallbackImpl(module)
            Reteno.instance.setInAppLifecycleCallback(module.inAppLifecycleCallback!!)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("InAppLifecycleError", "Reteno Android SDK setInAppLifecycleCallback Error", e)
        }
    }
}
