/*
 * Holds the product shown by the presentation screen; null until set.
 */
package com.elsavia.ui.article.productsheet.presentation

import com.elsavia.data.models.catalog.ElsaviaProduct

data class ProductPresentationUiState(
    val product: ElsaviaProduct? = null
)
