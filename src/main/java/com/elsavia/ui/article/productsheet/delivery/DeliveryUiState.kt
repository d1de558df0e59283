/*
 * Immutable snapshot of the delivery section's state, bundling promise data, a place suggestion,
 * the selected mode, loading status, loyalty program and pop-in visibility.
 */
package com.elsavia.ui.article.productsheet.delivery

import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.promises.BLGOutOfStorePromises
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.json.PlacesSuggestion

/**
 * Every field has a default, so the no-argument constructor gives the starting state: delivery
 * mode, loading, no program, pop-in hidden and no promise data yet.
 */
data class DeliveryUiState(
    val promises: BLGOutOfStorePromises? = null,
    val productPromise: Promise? = null,
    val placesSuggestion: PlacesSuggestion? = null,
    val mode: Mode = Mode.DELIVERY,
    val apiState: ApiState = ApiState.LOADING,
    val program: BLGLoyaltyProgram = BLGLoyaltyProgram.NO_PROGRAM,
    val showClubPlusPopIn: Boolean = false
)
