/*
 * Takes the promise from the first argument and, when both the React context and the current
 * activity are present, starts a coroutine, and otherwise rejects with ERR_NO_CONTEXT. That
 * coroutine passes the activity and the promise to the module's launchActivityOnMain.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchActivityOnMainFunction(
    private val module: ExpoRetenoSdkModule
) : Function1<Array<out Any?>, Unit> {

    override fun invoke(args: Array<out Any?>) {
        // If the first element is missing or not a Promise, this cast throws.
        val promise = args[0] as Promise
        module.appContext.reactContext?.let { context ->
            module.appContext.currentActivity?.let { activity ->
                // The activity work has to run on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    // The promise is passed on, so settling it is left to launchActivityOnMain.
                    module.launchActivityOnMain(activity, promise)
                }
            }
        } ?: promise.reject("ERR_NO_CONTEXT", "Activity or Context is null", null)
    }
}
