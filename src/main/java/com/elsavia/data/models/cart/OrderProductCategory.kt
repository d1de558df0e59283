/*
 * Holds two optional category codes attached to an ordered product.
 */
package com.elsavia.data.models.cart

data class OrderProductCategory(
    val categorySapExternalNodeId: String?,
    val categoryWebCode: String?
)
