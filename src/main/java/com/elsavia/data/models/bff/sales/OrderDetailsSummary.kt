/*
 * Groups the summary detail lines with a separate total line.
 */
package com.elsavia.data.models.bff.sales

data class OrderDetailsSummary(
    val details: List<OrderDetailsSummaryDetail>,
    val totalAmount: OrderDetailsSummaryDetail
)
