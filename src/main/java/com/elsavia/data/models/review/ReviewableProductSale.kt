/*
 * Bundles a sale id, product id and sale line number into one value.
 */
package com.elsavia.data.models.review

data class ReviewableProductSale(
    val saleId: String,
    val productId: String,
    val saleItemLineNumber: Int,
)
