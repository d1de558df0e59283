package com.elsavia.ui.store.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData

// Body of the store details screen: status bar, the state-dependent content,
// the toast on top of it and the alert dialog.
@Composable
private fun StoreDetailsScreenContent(
    state: StoreUiState,
    model: StoreDetailsViewModel,
    storePickerModel: StorePickerViewModel,
    placeSearchModel: PlaceBaseSearchViewModel,
    storeId: String,
    contentPadding: PaddingValues,
) {
    // Only the top inset of contentPadding is applied. Bottom and side padding are left to the
    // children.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .padding(top = contentPadding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

        when (state.apiState) {
            ApiState.IDLE -> StoreContent(
                state = state,
                model = model,
                storePickerModel = storePickerModel,
                placeSearchModel = placeSearchModel,
                redirectToOpenHours = { model.redirectHours() },
                redirectToAdditionalInfo = { model.redirectAdditionalInfo() }
            )

            ApiState.LOADING -> SkeletonLoader()

            ApiState.ERROR -> ErrorView(
                onErrorViewDisplay = { model.trackScreenView(isSuccess = true) },
                onRetry = {
                    if (state.store != null) model.init(storeId, false, true)
                }
            )
        }

        // The toast is declared after the content, so the Box draws it on top. It sits at the
        // top-end corner, Spacing.XL below the padded top.
        state.toastData?.let {
            DSToast(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Spacing.XL),
                toastData = it,
                onClose = { model.closeToast() },
            )
        }
    }

    // The dialog is emitted after the Box, outside it, so the Box's top padding and alignment do
    // not apply to it.
    state.alertDialogData?.let {
        DSAlertDialog(
            alertDialogData = it,
            onDismiss = { model.hideAlertDialog() }
        )
    }
}
