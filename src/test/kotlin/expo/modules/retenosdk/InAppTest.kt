/*
 * Checks that in-app lifecycle events reach JavaScript only while the callback set by
 * setInAppLifecycleCallback is still the module's current one. The logged trigger event makes the
 * SDK show a message, and its display and close steps appear as events with the message id.
 */
package expo.modules.retenosdk

import expo.modules.retenosdk.example.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppTest {
    private val trigger = """logEvent [{"eventName": "cart_abandoned"}]"""

    @Test
    fun lifecycleIsSentOnlyWhileCallbackIsSet() {
        val host = Host()
        val body = "{\"id\":\"iam-cart-reminder\"}"
        assertEquals(
            listOf("resolved true", "event reteno-before-in-app-display $body", "reteno: shows in-app message iam-cart-reminder") +
                listOf("on-in-app-display", "before-in-app-close", "after-in-app-close").map { "event reteno-$it $body" } + "resolved {\"success\":true}",
            host.output("setInAppLifecycleCallback", trigger),
        )
        // After pausing, the same trigger gives only the two resolutions: no events, and no line
        // showing a message.
        assertEquals(listOf("resolved true", "resolved {\"success\":true}"), host.output("pauseInAppMessages", trigger))
    }

    @Test
    fun singleArgPauseStopsMessages() {
        val host = Host()
        host.output("setInAppLifecycleCallback")
        // settle calls the single-argument form directly, outside definition(), and it still stops
        // messages.
        assertEquals(listOf("resolved true"), settle(PauseInAppMessagesSingleArgFunction(host.module)))
        assertEquals(listOf("resolved {\"success\":true}"), host.output(trigger))
    }
}
