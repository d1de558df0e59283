/*
 * Writes comparator results into the product sheet UI state.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.models.product.comparator.ProductSheetComparator

internal fun ProductSheetViewModel.updateSheetComparatorState(
    compareProducts: ProductSheetComparator?,
    promiseToBringResultMap: Map<String, Boolean>?,
) {
    // One copy replaces both fields together, so null arguments clear them.
    _uiState.value = _uiState.value.copy(
        comparator = compareProducts,
        productComparisonPromises = promiseToBringResultMap
    )
}
