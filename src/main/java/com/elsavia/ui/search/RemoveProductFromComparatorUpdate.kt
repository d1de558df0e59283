/*
 * Refreshes the comparator ids in the search view model's UI state from a comparison list that may
 * be null.
 */
package com.elsavia.ui.search

import com.elsavia.data.models.catalog.ProductComparison

class RemoveProductFromComparatorUpdate(
    private val viewModel: ProductSearchViewModel,
    private val comparatorList: List<ProductComparison>?,
) {

    fun update() {
        // A null comparatorList sets comparatorProductIds to null rather than to an empty list;
        // otherwise each entry maps to its lead offer id, and copy keeps the other fields.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            comparatorProductIds = comparatorList?.map { it.product.leadOffer.offerId },
        )
    }
}
