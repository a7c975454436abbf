/*
 * Reports whether auto-open of links is enabled, but gets its promise from the argument array and
 * returns Unit once the promise has been resolved or rejected.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

internal class IsAutoOpenLinksEnabledSingleArgFunction(private val module: ExpoRetenoSdkModule, private val definitionBuilder: ModuleDefinitionBuilder) : (Array<out Any?>) -> Any? {
  override fun invoke(args: Array<out Any?>): Any? {
    // The promise must be the first argument: an empty array or a non-Promise element throws here,
    // before the promise can be settled.
    val promise = args[0] as Promise
    module.appContext.reactContext.let { if (it == null) {
        promise.reject("ContextError", "React context is null", null)
    }
    else {
        promise.resolve(ExpoRetenoSdkModule.isAutoOpenLinksEnabled(it))
    } }
    return Unit
  }
}
