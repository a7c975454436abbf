/*
 * Builds a Reteno event from the ReadableMap in args[0] and logs it through the Reteno singleton,
 * then resolves the promise with a map holding success set to true. Without a current activity it
 * resolves null and logs nothing.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.reteno.core.Reteno
import expo.modules.kotlin.Promise

internal class LogEventFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>, Promise) -> Unit {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    val payload = args[0] as ReadableMap
    try {
      module.appContext.currentActivity.let {
        if(it == null) {
          promise.resolve(null)
          return@let null
        } else {
          it
        }
      } ?: return

      // A null from buildEventFromPayload makes the !! throw a NullPointerException, which the
      // catch turns into a rejection with code 500, as it does for errors from logEvent.
      val event = RetenoEvent.buildEventFromPayload(payload)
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
