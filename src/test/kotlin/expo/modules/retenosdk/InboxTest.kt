/*
 * Checks the inbox count, marking all messages opened, and how a messages-count subscription sends
 * the new count as an event until it is unsubscribed.
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import expo.modules.retenosdk.example.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InboxTest {
    @Test
    fun markingAllOpenedTellsSubscriberTheNewCount() {
        val out = Host().output("getAppInboxMessagesCount", "subscribeOnMessagesCountChanged", "markAllMessagesAsOpened", "getAppInboxMessagesCount")
        // The count goes from 2 to 0. Subscribing resolves null, and the count event is printed
        // after markAllMessagesAsOpened has already resolved true.
        assertEquals(listOf("resolved 2", "resolved null", "resolved true", "event reteno-unread-messages-count {\"count\":0}", "resolved 0"), out)
    }

    @Test
    fun unsubscribedCallbackHearsNothing() {
        val host = Host()
        // A second unsubscribe rejects with CallbackError. After unsubscribing, marking all opened
        // sends no count event.
        assertEquals(
            listOf("resolved null", "resolved null", "rejected CallbackError No callback to unsubscribe", "resolved true"),
            host.output("subscribeOnMessagesCountChanged", "unsubscribeMessagesCountChanged", "unsubscribeMessagesCountChanged", "markAllMessagesAsOpened"),
        )
        // The SDK is initialized again before the round that uses unsubscribeAll.
        Reteno.init(RuntimeEnvironment.getApplication())
        assertEquals(
            listOf("resolved null", "resolved null", "resolved true"),
            host.output("subscribeOnMessagesCountChanged", "unsubscribeAllMessagesCountChanged", "markAllMessagesAsOpened"),
        )
    }
}
