package com.elsavia.ui.article.productsheet

import com.elsavia.data.models.bff.BuyBackEstimation

import fr.elsavia.designsystem.toaster.ToastType

internal fun ProductSheetViewModel.updateBuyBackState(
    buyBackEstimation: BuyBackEstimation?,
    initialEstimation: BuyBackEstimation?,
) {
    // The state is updated before the toast check, so the new estimation is shown even when no
    // toast fires.
    _uiState.value = _uiState.value.copy(buyBackEstimation = buyBackEstimation)
    // Notify only when an estimation exists and differs from the one shown before the refresh
    if (buyBackEstimation != null && buyBackEstimation != initialEstimation) {
        showToast(
            ToastType.Success,
            com.elsavia.core.R.string.buy_back_saved
        )
    }
}
