/*
 * Forces the Reteno singleton to push its data, with the promise taken from args[0], resolving
 * true on success, null without an activity, and rejecting with 500 on an exception.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import com.reteno.core.Reteno

internal class ForcePushDataSingleArgFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>) -> Any? {
  override fun invoke(args: Array<out Any?>): Any? {
    val promise = args[0] as Promise
    try {
      // A null activity settles the promise here, and the elvis then returns Unit so the push is
      // skipped.
      module.appContext.currentActivity.let {
        if(it == null) {
          promise.resolve(null)
          return@let null
        } else {
          it
        }
      } ?: return Unit
      
      Reteno.getInstance().forcePushData()
      promise.resolve(true)
    } catch (e: Exception) {
      promise.reject("500", "Reteno Android SDK forcePushData Error", e)
    }
    return Unit
  }
}
