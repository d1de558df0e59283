/*
 * Writes the comparator's current product list into the search view model's UI state as a list of
 * lead offer ids.
 */
package com.elsavia.ui.search

import com.elsavia.data.models.catalog.ProductComparison

class ComparatorUiStateUpdate(
    private val viewModel: ProductSearchViewModel,
    private val comparatorList: List<ProductComparison>,
) {
    fun update() {
        // copy leaves every other state field unchanged; ids keep the order of comparatorList, and
        // an empty list yields an empty id list.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            comparatorProductIds = comparatorList.map { it.product.leadOffer.offerId },
        )
    }
}
