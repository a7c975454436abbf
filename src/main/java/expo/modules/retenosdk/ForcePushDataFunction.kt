/*
 * Asks the Reteno singleton to force-push its data and resolves the promise with true, but only
 * when a current activity exists; otherwise it resolves null.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import com.reteno.core.Reteno

internal class ForcePushDataFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>, Promise) -> Unit {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    try {
      // Returning null from the let makes the elvis return leave invoke after the null resolve, so
      // forcePushData never runs without an activity.
      module.appContext.currentActivity.let {
        if(it == null) {
          promise.resolve(null)
          return@let null
        } else {
          it
        }
      } ?: return
      
      Reteno.getInstance().forcePushData()
      promise.resolve(true)
    } catch (e: Exception) {
      // Any exception from getInstance or forcePushData becomes a rejection with code 500 and
      // keeps the exception as the cause.
      promise.reject("500", "Reteno Android SDK forcePushData Error", e)
    }
  }
}
