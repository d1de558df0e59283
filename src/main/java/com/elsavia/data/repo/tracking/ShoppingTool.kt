/*
 * Pairs a product identifier with the shopping tool string recorded for it.
 */
package com.elsavia.data.repo.tracking

data class ShoppingTool(
    val productId: String,
    val shoppingTool: String
)
