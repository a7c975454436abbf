/*
 * Single-argument form of the in-app lifecycle registration: it needs a current activity, stores a
 * new callback on the module, hands it to the SDK and resolves true.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class SetInAppLifecycleCallbackSingleArgFunction(
    private val module: ExpoRetenoSdkModule,
    private val builder: ModuleDefinitionBuilder,
) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        // The promise is cast from the first argument before the try, so an empty array or a
        // non-Promise throws to the caller instead of rejecting.
        val promise = args[0] as Promise
        try {
            if (module.appContext.currentActivity == null) {
                promise.reject("ContextError", "Current activity is null", null)
                return
            }
            
            module.inAppLifecycleCallback = InAppLifecycleCallbackImpl(module)
            Reteno.instance.setInAppLifecycleCallback(module.inAppLifecycleCallback!!)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("InAppLifecycleError", "Reteno Android SDK setInAppLifecycleCallback Error", e)
        }
    }
}
