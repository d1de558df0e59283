/*
 * Screen state holding the displayed product, null when none is set.
 */
package com.elsavia.ui.article.productsheet.service

import com.elsavia.data.models.catalog.Product

data class ProductServiceUiState(
    val product: Product? = null,
)
