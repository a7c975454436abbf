/*
 * Checks the notification permission flow, the initial notification taken from the intent extras,
 * the auto-open-links flag, and how the functions behave once the current activity is gone.
 */
package expo.modules.retenosdk

import expo.modules.retenosdk.example.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    @Test
    fun requestedPermissionIsReadAgainOnceGranted() {
        val out = Host().output("getNotificationPermissionStatus", "requestNotificationPermission", "updatePushPermissionStatus", "getNotificationPermissionStatus", "forcePushData")
        // The status starts "denied". The request resolves false because the check runs before the
        // host grants, and the host line is printed after the main looper idles.
        // updatePushPermissionStatus then resolves true, the status reads "granted", and
        // forcePushData sends it.
        assertEquals(
            listOf(
                "resolved \"denied\"",
                "resolved false",
                "host: granted android.permission.POST_NOTIFICATIONS",
                "resolved true",
                "resolved \"granted\"",
                "reteno: sent push permission granted",
                "resolved true",
            ),
            out,
        )
    }

    @Test
    fun initialNotificationAndAutoOpenLinks() {
        // The intent extras become the resolved map. An intent without extras gives null extras,
        // so parseRetenoIntent resolves null.
        assertEquals(listOf("resolved {\"campaign\":\"winter\"}", "resolved true"), Host(mapOf("campaign" to "winter")).output("getInitialNotification", "isAutoOpenLinksEnabled"))
        assertEquals(listOf("resolved null"), Host().output("getInitialNotification"))
    }

    @Test
    fun functionsNeedingAnActivityRejectWithoutOne() {
        val host = Host()
        // With no current activity, getInitialNotification still resolves null, while the other
        // two reject with different codes.
        host.module.appContext.currentActivity = null
        assertEquals(
            listOf("resolved null", "rejected ERR_NO_CONTEXT Activity or Context is null", "rejected ContextError Current activity is null"),
            host.output("getInitialNotification", "requestNotificationPermission", "subscribeOnMessagesCountChanged"),
        )
        // The single-argument form rejects the same way as the registered function.
        assertEquals(listOf("rejected ERR_NO_CONTEXT Activity or Context is null"), settle(LaunchActivityOnMainFunction(host.module)))
    }
}
