/*
 * The coroutine that requestNotificationPermission starts on the main thread: it hands the
 * activity and the promise to the module's launchActivityOnMain.
 */
package expo.modules.retenosdk

import android.app.Activity
import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope

class ActivityLaunchBlock(
    private val module: ExpoRetenoSdkModule,
    private val activity: Activity,
    private val promise: Promise,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = module.launchActivityOnMain(activity, promise)
}
