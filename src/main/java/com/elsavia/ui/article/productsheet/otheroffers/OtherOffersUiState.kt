/*
 * Holds immutable state for an other-offers screen; with every default applied it has no product,
 * zero offers, all dialogs and sheets hidden, and an idle cart state.
 */
package com.elsavia.ui.article.productsheet.otheroffers

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.json.SiteLocation

data class OtherOffersUiState(
    val product: Product? = null,
    val offersCount: Int = 0,
    val marketPlacePromises: List<Pair<String, PromiseData>>? = null,
    val showPriceDialog: Boolean = false,
    val priceDialogType: PriceType? = null,
    val showPromiseEstimationExplanation: Boolean = false,
    val showCartBottomSheet: Boolean = false,
    val favoriteStore: SiteLocation? = null,
    val cartBottomSheetState: ApiState = ApiState.IDLE,
    val errorMessageStringId: Int? = null,
)
