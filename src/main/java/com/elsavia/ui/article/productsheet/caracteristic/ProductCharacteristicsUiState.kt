/*
 * State for the characteristics screen, holding the product, which is null by default.
 */
package com.elsavia.ui.article.productsheet.caracteristic

import com.elsavia.data.models.catalog.ElsaviaProduct

data class ProductCharacteristicsUiState(
    val product: ElsaviaProduct? = null,
)
