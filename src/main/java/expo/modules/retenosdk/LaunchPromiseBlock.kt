/*
 * The coroutine that updatePushPermissionStatus starts on the main thread: the SDK reads the
 * notification permission again, then the promise resolves true.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope

class LaunchPromiseBlock(private val promise: Promise) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Reteno.getInstance().updatePushPermissionStatus()
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("500", "Reteno Android SDK updatePushPermissionStatus Error", e)
        }
    }
}
