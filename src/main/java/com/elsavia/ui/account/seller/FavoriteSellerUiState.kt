/*
 * Models the states of a favorite seller screen as a closed set: loading, success or error. The
 * success case carries seller details and a nested bottom sheet state, whose flags and optional
 * scheduling values are held together in one immutable value.
 */
package com.elsavia.ui.account.seller

import org.threeten.bp.LocalDateTime

sealed class FavoriteSellerUiState {
    object Loading : FavoriteSellerUiState()
    /**
     * With its defaults, a new Success starts with the sheet hidden and all its flags false.
     */
    data class Success(
        val sellerName: String,
        val sellerLocation: String,
        val bottomSheetState: BottomSheetState = BottomSheetState(),
        val isCallRequestConfirmed: Boolean = false,
        val shouldBack: Boolean = false
    ) : FavoriteSellerUiState()
    data class Error(val exception: Throwable) : FavoriteSellerUiState()

    /**
     * Time slots, schedule day and schedule time stay null until assigned.
     */
    data class BottomSheetState(
        val show: Boolean = false,
        val animateClose: Boolean = false,
        val confirmRecall: Boolean = false,
        val showRecall: Boolean = false,
        val showUnsubscribe: Boolean = false,
        val errorAlreadyScheduled: Boolean = false,
        val errorGeneric: Boolean = false,
        val showDatePicker: Boolean = false,
        val availableTimeSlots: Map<String, Pair<Int, Int>>? = null,
        val aSAP: Boolean = false,
        val scheduleDay: Pair<String, LocalDateTime>? = null,
        val scheduleTime: Pair<Int, Int>? = null,
        val phoneNumber: String = "",
        val phoneNumberError: Boolean = false,
        val showLoader: Boolean = false
    )
}
