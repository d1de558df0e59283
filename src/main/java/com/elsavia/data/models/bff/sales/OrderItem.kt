/*
 * Holds one order line's id, label, image, quantity and status, each nullable.
 */
package com.elsavia.data.models.bff.sales

data class OrderItem(
    val id: String?,
    val label: String?,
    val imageUrl: String?,
    val quantity: Int? = null,
    val status: OrderItemStatus? = null
)
