/*
 * Immutable screen state carrying the product to show, which stays null until one is supplied.
 */
package com.elsavia.ui.article.productsheet.boxcontent

import com.elsavia.data.models.catalog.ElsaviaProduct

data class BoxContentUiState(
    val product: ElsaviaProduct? = null,
)
