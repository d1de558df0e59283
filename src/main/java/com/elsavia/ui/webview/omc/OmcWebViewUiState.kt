/*
 * Holds one immutable snapshot of a web view screen's display state: loading status, title, URL,
 * toast and dialog messages, and a cart bottom sheet with its own loading status. With every
 * default, both load states start at LOADING.
 */
package com.elsavia.ui.webview.omc

import androidx.annotation.StringRes
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.nav.Behavior
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.models.product.reco.EMarketingSlot
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Updated via copy with named arguments; errorMessageStringId must be a string resource id, as its
 * StringRes annotation requires.
 */
data class OmcWebViewUiState(
    val apiState: ApiState = ApiState.LOADING,
    val title: String? = null,
    val url: String? = null,
    val isCaast: Boolean = false,
    val feedbackProducts: EMarketingSlot? = null,
    val behavior: Behavior? = null,
    val shouldBack: Boolean = false,
    val toastData: ToastData? = null,
    val alertDialogData: AlertDialogData? = null,
    val pathName: String? = null,
    val isCart: Boolean = false,
    val showCartBottomSheet: Boolean = false,
    @StringRes val errorMessageStringId: Int? = null,
    val cartBottomSheetState: ApiState = ApiState.LOADING,
    val recommendedPushs: List<RecommendedPush>? = null,
)
