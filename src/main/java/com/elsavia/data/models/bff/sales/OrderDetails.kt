/*
 * Holds an order's full details: billing address, date, payment methods, purchases and summary.
 */
package com.elsavia.data.models.bff.sales

import org.threeten.bp.LocalDate

data class OrderDetails(

    val billingAddress: BillingAddress?,

    val date: LocalDate?,

    val id: String?,

    val paymentMethod: List<OrderDetailsPaymentMethod>,

    val purchases: List<OrderDetailsPurchase>,

    val summary: OrderDetailsSummary?
) {
    /**
     * Searches purchases and their products in list order and returns the first non-null
     * mkpSellerName, or null when none is set or purchases is empty.
     */
    fun getSellerName(): String? {
        for (purchase in purchases) {
            for (product in purchase.products) {
                product.mkpSellerName?.let {
                    return it
                }
            }
        }
        return null
    }
}
