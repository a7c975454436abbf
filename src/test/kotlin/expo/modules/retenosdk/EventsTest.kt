/*
 * Runs the event and order logging functions through the example Host. Each log call resolves
 * {"success":true} at once, and the SDK prints nothing about the events until forcePushData runs.
 * It then prints them in the order they were logged, as "reteno:" lines, before forcePushData's
 * own "resolved true".
 */
package expo.modules.retenosdk

import expo.modules.retenosdk.example.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private val success = "resolved {\"success\":true}"

    @Test
    fun eventAndScreenViewAreSentOnForcePushData() {
        val out = Host().output(
            """logEvent [{"eventName": "cart_viewed", "date": "2026-12-24T10:00:00Z", "parameters": [{"name": "cart_id", "value": "c-42"}, {"name": "items", "value": "3"}]}]""",
            """logScreenView ["Checkout"]""",
            "forcePushData",
        )
        assertEquals(listOf(success, success), out.take(2))
        // contains is used because the line carries more text around the Custom(...) event; both
        // parameters keep their order from the payload.
        assertTrue(out[2], out[2].contains("Custom(eventTypeKey=cart_viewed, dateOccurred=2026-12-24T10:00Z, parameters=[Parameter(name=cart_id, value=c-42), Parameter(name=items, value=3)])"))
        assertEquals(listOf("reteno: sent event ScreenView(screenName=Checkout)", "resolved true"), out.drop(3))
    }

    @Test
    fun orderEventsAreSentOnForcePushData() {
        val out = Host().output(
            """logEcomEventOrderCreated [{"externalOrderId": "o-1", "totalCost": 99.4, "items": [{"externalItemId": "sku-100", "name": "Trail shoes", "category": "shoes", "quantity": 2, "cost": 89.9}]}]""",
            """logEcomEventOrderUpdated [{"externalOrderId": "o-1", "totalCost": 10, "status": "IN_PROGRESS"}]""",
            """logEcomEventOrderDelivered [{"externalOrderId": "o-1"}]""",
            """logEcomEventOrderCancelled [{"externalOrderId": "o-2"}]""",
            "forcePushData",
        )
        // Four log calls give four success lines before forcePushData sends anything.
        assertEquals(List(4) { success }, out.take(4))
        // quantity is read with getDouble, so 2 prints as "2.0"; "quantity=2" still matches that.
        assertTrue(out[4], out[4].contains("OrderCreated(order=Order(externalOrderId=o-1, totalCost=99.4") && out[4].contains("quantity=2"))
        // totalCost goes through getDouble too, so the payload's 10 shows as totalCost=10.0.
        assertTrue(out[5], out[5].contains("OrderUpdated(order=Order(externalOrderId=o-1, totalCost=10.0, status=IN_PROGRESS"))
        assertEquals(listOf("reteno: sent ecommerce event OrderDelivered(externalOrderId=o-1)", "reteno: sent ecommerce event OrderCancelled(externalOrderId=o-2)", "resolved true"), out.drop(6))
    }

    @Test
    fun missingNameOrOrderIdRejectsAndSendsNothing() {
        val out = Host().output(
            """logEvent [{"parameters": [{"name": "a", "value": "b"}]}]""",
            "logEcomEventOrderCreated",
            """logEcomEventOrderDelivered [{}]""",
            "forcePushData",
        )
        // A payload without eventName makes buildEventFromPayload return null and rejects with
        // 500. No argument at all and an empty {} both reject with the payload error. Nothing was
        // queued, so forcePushData prints only its own resolution. The codes and messages are
        // compared exactly.
        assertEquals(
            listOf(
                "rejected 500 Reteno Android SDK Error",
                "rejected LogEcomEventOrderCreatedError Payload cannot be null",
                "rejected LogEcomEventOrderDeliveredErrpr Payload cannot be null",
                "resolved true",
            ),
            out,
        )
    }
}
