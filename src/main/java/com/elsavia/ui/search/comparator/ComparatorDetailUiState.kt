/*
 * Holds one snapshot of the comparator detail view: load status, comparison data, display toggles,
 * cart sheet status, an error message id and the favourite store.
 */
package com.elsavia.ui.search.comparator

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.json.SiteLocation

/**
 * The defaults give the starting state: nothing loaded, both API states idle, only differences
 * shown, and the cart sheet and promise explanation hidden.
 */
data class ComparatorDetailUiState(
    val apiState: ApiState = ApiState.IDLE,
    val productsComparison: List<ProductComparison>? = null,
    val productComparisonUiList: List<ProductComparisonUi>? = null,
    val showOnlyDifferences: Boolean = true,
    val showCartBottomSheet: Boolean = false,
    val cartBottomSheetState: ApiState = ApiState.IDLE,
    val errorMessageStringId: Int? = null,
    val favoriteStore: SiteLocation? = null,
    val showPromiseEstimationExplanation: Boolean = false,
    val comparatorIdentifier: String? = null
)
