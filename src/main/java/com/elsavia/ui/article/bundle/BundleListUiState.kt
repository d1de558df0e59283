/*
 * Holds the screen state for a list of bundle products, with separate load states for the list
 * itself and for the cart bottom sheet.
 */
package com.elsavia.ui.article.bundle

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.tracking.Page

/**
 * A default instance is idle, with no product, a zero total and no error; bundles stays null until
 * set, which differs from an empty list.
 */
data class BundleListUiState(
    val apiState: ApiState = ApiState.IDLE,
    val productId: String? = null,
    val bundles: List<Product>? = null,
    val totalBundles: Int = 0,
    val cartBottomSheetState: ApiState = ApiState.IDLE,
    val showCartBottomSheet: Boolean = false,
    val page: Page.Product? = null,
    val errorMessageStringId: Int? = null,
)
