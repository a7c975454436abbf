/*
 * Sends each step of an in-app message's display and close to JavaScript as an event, for as long
 * as it is the module's inAppLifecycleCallback: pauseInAppMessages clears that field.
 */
package expo.modules.retenosdk

import com.reteno.core.view.iam.callback.InAppData
import com.reteno.core.view.iam.callback.InAppLifecycleCallback

class InAppLifecycleCallbackImpl(private val module: ExpoRetenoSdkModule) : InAppLifecycleCallback {
    override fun beforeDisplay(inAppData: InAppData) = send(ExpoRetenoSdkModule.BEFORE_IN_APP_DISPLAY_EVENT, inAppData)

    override fun onDisplay(inAppData: InAppData) = send(ExpoRetenoSdkModule.ON_IN_APP_DISPLAY_EVENT, inAppData)

    override fun beforeClose(inAppData: InAppData) = send(ExpoRetenoSdkModule.BEFORE_IN_APP_CLOSE_EVENT, inAppData)

    override fun afterClose(inAppData: InAppData) = send(ExpoRetenoSdkModule.AFTER_IN_APP_CLOSE_EVENT, inAppData)

    private fun send(event: String, inAppData: InAppData) {
        if (module.inAppLifecycleCallback === this) module.sendEvent(event, mapOf("id" to inAppData.id))
    }
}
