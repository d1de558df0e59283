/*
 * Holds one ordered product line: its identifiers, labels, flags, quantity and price breakdown.
 */
package com.elsavia.data.models.cart

/**
 * Only pimId, quantity and price are non-null; every other field may be absent.
 */
data class OrderProduct(
    val commercialLabel: String?, val eans: String?,
    val category: OrderProductCategory?, val merchantLabel: String?,
    val merchantId: String?, val conditionLabel: String?,
    val conditionId: String?, val pimId: String,
    val productStatus: String?, val sapId: String?,
    val skuId: String?, val offerId: String?,
    val mainPicture: String?, val shortDescription: String?,
    val subjectToFidelityPoints: Boolean?, val buyBack: Boolean?,
    val quantity: Int, val price: OrderProductPrice,
)
