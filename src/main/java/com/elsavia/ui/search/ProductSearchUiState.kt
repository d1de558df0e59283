/*
 * Holds, as one immutable value, everything the product search UI shows: request status, search
 * inputs and results, the items to display, comparator selection, price and sponsored dialogs,
 * toasts, store picker visibility and sponsored content state per ad.
 */
package com.elsavia.ui.search

import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.search.BLGSearchResult

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.tracking.Page

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every field has a default, so a bare constructor call gives the starting state: apiState IDLE,
 * isLoadingProducts true, isDataLoaded, showComparator, showStorePicker and
 * productListCarouselEnabled false, sponsoredContentsState empty and everything else null. As a
 * data class, it is changed through copy with only the altered fields, and equality compares all
 * fields. itemsToDisplay is typed List<Any>, so its elements can be of different kinds.
 */
data class ProductSearchUiState(
  val apiState: ApiState = ApiState.IDLE,
  val page: Page? = null,
  val isLoadingProducts: Boolean = true,
  val error: ProductSearchError? = null,
  val parentSearchMode: ProductSearchMode? = null,
  val searchInputs: ProductSearchInputs? = null,
  val searchResults: BLGSearchResult? = null,
  val itemsToDisplay: List<Any>? = null,
  val comparatorList: List<String>? = null,
  val showComparator: Boolean = false,
  val comparatorError: Int? = null,
  val dialogPriceType: BLGPriceType? = null,
  val isSponsoredDSAEnabled: Boolean? = null,
  val sponsoredDSAText: String? = null,
  val dialogSponsoredText: String? = null,
  val toastContent: WishlistToastContent? = null,
  val toastData: ToastData? = null,
  val isDataLoaded: Boolean = false,
  val showStorePicker: Boolean = false,
  val sponsoredContentsState: Map<BLGSearchItemProductsAd, SponsoredContentUIState> = emptyMap(),
  val comparatorIdentifier: String? = null,
  val productListCarouselEnabled: Boolean = false,
)
