/*
 * Rejects with ERR_NO_CONTEXT unless both a React context and a current activity exist, then runs
 * ActivityLaunchBlock with the module, activity and promise.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityLaunchFunction(private val module: ExpoRetenoSdkModule) : (Array<Any?>, Promise) -> Unit {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        val context = module.appContext.reactContext
        val activity = module.appContext.currentActivity
        if (activity == null || context == null) {
            promise.reject("ERR_NO_CONTEXT", "Activity or Context is null", null)
            return
        }
        
        // Each call builds its own scope on the main dispatcher, and nothing here keeps or cancels
        // the resulting coroutine.
        CoroutineScope(Dispatchers.Main).launch(
            block = ActivityLaunchBlock(module, activity, promise)
        )
    }
}
