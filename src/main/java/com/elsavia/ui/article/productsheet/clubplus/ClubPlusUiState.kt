/*
 * State for the Club Plus popin: request progress, an optional toast, and whether the screen
 * should close.
 */
package com.elsavia.ui.article.productsheet.clubplus

import com.elsavia.core.models.ApiState

import fr.elsavia.designsystem.toaster.ToastData

data class ClubPlusUiState(
    var apiState: ApiState = ApiState.IDLE,
    val toastData: ToastData? = null,
    val needBackPressed: Boolean = false,
)
