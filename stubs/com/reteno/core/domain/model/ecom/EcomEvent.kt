/*
 * Stand-in for the SDK's ecommerce events about orders.
 */
package com.reteno.core.domain.model.ecom

import java.time.ZonedDateTime

sealed class EcomEvent {
    data class OrderCreated(val order: Order) : EcomEvent()

    data class OrderUpdated(val order: Order) : EcomEvent()

    data class OrderDelivered(val externalOrderId: String) : EcomEvent()

    data class OrderCancelled(val externalOrderId: String) : EcomEvent()
}

data class Order(
    val externalOrderId: String,
    val totalCost: Double,
    val status: String?,
    val date: ZonedDateTime,
    val items: List<OrderItem>?,
)

data class OrderItem(val externalItemId: String, val name: String, val category: String, val quantity: Double, val cost: Double)
