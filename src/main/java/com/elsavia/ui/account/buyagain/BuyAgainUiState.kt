/*
 * Holds the state of the buy-again screen: loading status, the product list, cart sheet visibility
 * and status, an error string resource, a favorite store and promises keyed by string.
 */
package com.elsavia.ui.account.buyagain

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.json.SiteLocation

data class BuyAgainUiState(
    var apiState: ApiState = ApiState.IDLE,
    var buyAgainProducts: List<Product>? = null,
    var showCartBottomSheet: Boolean = false,
    val cartBottomSheetState: ApiState = ApiState.IDLE,
    var errorMessageStringId: Int? = null,
    var favoriteStore: SiteLocation? = null,
    var promisesList: Map<String, PromiseData>? = null
)
