/*
 * Holds one scanned product's identifier and an optional icon string, null when absent.
 */
package com.elsavia.ui.article.scanner

data class ScannedProductList(
    val productId: String,
    val icon: String? = null,
)
