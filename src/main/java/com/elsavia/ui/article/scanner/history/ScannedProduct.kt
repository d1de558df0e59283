/*
 * Holds one scan-history entry for display, with optional icon, brand and price.
 */
package com.elsavia.ui.article.scanner.history

import elsavia.network.models.price.BLGPrice

data class ScannedProduct(
    val productId: String,
    val timestamp: Long,
    val name: String,
    val icon: String?,
    val brand: String?,
    val price: BLGPrice?,
)
