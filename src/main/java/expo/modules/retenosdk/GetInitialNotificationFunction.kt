/*
 * Resolves the promise with what module.parseRetenoIntent makes of the current activity's intent;
 * when there is no current activity it resolves with null and does not reject.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise

internal class GetInitialNotificationFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>, Promise) -> Unit {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    module.appContext.currentActivity.let { if (it == null) {
        promise.resolve(null)
    }
    else {
        promise.resolve(module.parseRetenoIntent(it.intent))
    } }
  }
}
