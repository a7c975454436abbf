/*
 * Logs a screen-view event for the screen name in args[0] through the Reteno singleton and
 * resolves the promise with a map holding success set to true. Without a current activity it
 * resolves null and logs nothing.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.WritableNativeMap
import com.reteno.core.Reteno
import expo.modules.kotlin.Promise

internal class LogScreenViewFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>, Promise) -> Unit {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    val screenName = args[0] as String
    try {
      module.appContext.currentActivity.let {
        if(it == null) {
          promise.resolve(null)
          return@let null
        } else {
          it
        }
      } ?: return

      // A null event fails the !! check, and that exception, like one from logEvent, is rejected
      // with code 500.
      val event = RetenoEvent.buildScreenViewEventFromPayload(screenName)
      Reteno.getInstance().logEvent(event!!)
      val res = WritableNativeMap().apply {
        putBoolean("success", true)
      }
      promise.resolve(res)
    } catch (e: Exception) {
      promise.reject("500", "Reteno Android SDK Error", e)
    }
  }
}
