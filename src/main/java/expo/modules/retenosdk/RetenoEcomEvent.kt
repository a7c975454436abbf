/*
 * Builds the SDK's order events from JavaScript payloads: created and updated from
 * {externalOrderId, totalCost, status?, date?, items?: [{externalItemId, name, category, quantity,
 * cost}]}, delivered and cancelled from {externalOrderId}. A null payload or a missing order id
 * gives null.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.reteno.core.domain.model.ecom.EcomEvent
import com.reteno.core.domain.model.ecom.Order
import com.reteno.core.domain.model.ecom.OrderItem
import expo.modules.retenosdk.RetenoEvent.maps

object RetenoEcomEvent {
    fun buildOrderCreatedFromPayload(payload: ReadableMap?): EcomEvent? = buildOrder(payload)?.let { EcomEvent.OrderCreated(it) }

    fun buildOrderUpdatedFromPayload(payload: ReadableMap?): EcomEvent? = buildOrder(payload)?.let { EcomEvent.OrderUpdated(it) }

    fun buildOrderDeliveredFromPayload(payload: ReadableMap?): EcomEvent? =
        payload?.getString("externalOrderId")?.let { EcomEvent.OrderDelivered(it) }

    fun buildOrderCancelledFromPayload(payload: ReadableMap?): EcomEvent? =
        payload?.getString("externalOrderId")?.let { EcomEvent.OrderCancelled(it) }

    private fun buildOrder(payload: ReadableMap?): Order? {
        val externalOrderId = payload?.getString("externalOrderId") ?: return null
        val items = payload.getArray("items")?.maps()?.map {
            OrderItem(it.getString("externalItemId")!!, it.getString("name")!!, it.getString("category")!!, it.getDouble("quantity"), it.getDouble("cost"))
        }
        return Order(externalOrderId, payload.getDouble("totalCost"), payload.getString("status"), RetenoEvent.dateOrNow(payload), items)
    }
}
