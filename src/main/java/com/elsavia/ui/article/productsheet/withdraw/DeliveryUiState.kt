/*
 * Immutable state for the delivery screen: store availabilities, product promise, place
 * suggestion, mode, loading status and loyalty data; being val-only, it changes through copy.
 */
package com.elsavia.ui.article.productsheet.withdraw

import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.promises.store.BLGPromiseStoreAvailability
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.json.PlacesSuggestion

/**
 * All fields default, so DeliveryUiState() starts in PICKUP mode with LOADING status.
 */
data class DeliveryUiState(
    val promises: List<BLGPromiseStoreAvailability>? = null,
    val productPromise: Promise? = null,
    val selectedStoreIdPromise: String? = null,
    val placesSuggestion: PlacesSuggestion? = null,
    val mode: Mode = Mode.PICKUP,
    val apiState: ApiState = ApiState.LOADING,
    val program: BLGLoyaltyProgram = BLGLoyaltyProgram.NO_PROGRAM,
    val showClubPlusPopIn: Boolean = false,
    val favoriteStoreId: String? = null,
)
