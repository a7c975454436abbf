/*
 * Settles the given promise with whether auto-open of links is enabled, read by passing the React
 * context to ExpoRetenoSdkModule.isAutoOpenLinksEnabled, and rejects with code ContextError when
 * there is no React context.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

internal class IsAutoOpenLinksEnabledFunction(private val module: ExpoRetenoSdkModule, private val definitionBuilder: ModuleDefinitionBuilder) : (Array<out Any?>, Promise) -> Unit {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    module.appContext.reactContext.let { if (it == null) {
        promise.reject("ContextError", "React context is null", null)
    }
    else {
        promise.resolve(ExpoRetenoSdkModule.isAutoOpenLinksEnabled(it))
    } }
  }
}
