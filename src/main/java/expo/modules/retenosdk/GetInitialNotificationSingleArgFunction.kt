/*
 * Parses the current activity's intent through module.parseRetenoIntent, or resolves null without
 * an activity, taking the promise from the argument array and returning Unit.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise

internal class GetInitialNotificationSingleArgFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>) -> Any? {
  override fun invoke(args: Array<out Any?>): Any? {
    // Casting args[0] assumes the caller always puts the promise first.
    val promise = args[0] as Promise
    module.appContext.currentActivity.let { if (it == null) {
        promise.resolve(null)
    }
    else {
        promise.resolve(module.parseRetenoIntent(it.intent))
    } }
    return Unit
  }
}
