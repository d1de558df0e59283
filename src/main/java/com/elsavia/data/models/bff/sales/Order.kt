/*
 * Holds one order summary: its items, its type, and optional display fields such as price, labels,
 * status, invoice links and delivery address.
 */
package com.elsavia.data.models.bff.sales

/**
 * isAvailable is true for an empty item list and false as soon as any item has a null status.
 */
data class Order(

    val id: String,

    val date: String,

    val items: List<OrderItem>,

    val totalPrice: String? = null,

    val isParent: Boolean? = null,

    val nbItemsRemaining: Int? = null,

    val totalArticlesLabel: String? = null,

    val type: OrderType,

    val promiseLabel: String? = null,

    val status: OrderStatus? = null,

    val canReportDeliveryIssue: Boolean? = null,

    val invoiceUrls: List<String>? = null,

    val deliveryAddress: String? = null
) {
    /** True when every item's status is a success. */
    val isAvailable: Boolean get() = items.all { it.status?.isSuccess() == true }
}
