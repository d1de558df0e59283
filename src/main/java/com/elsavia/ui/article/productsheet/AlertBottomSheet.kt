/*
 * Groups the state of an alert bottom sheet: email validity, load and registration progress, toast
 * data, recommendations and feedback flags.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.product.reco.Recommendations
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Unlike registeringAlert, alertBottomSheetState starts as LOADING, so a default instance already
 * reports loading while the sheet stays hidden.
 */
data class AlertBottomSheet(
    val emailAlertIsValid: Boolean = false,
    val defaultUserEmail: String? = null,
    val alertBottomSheetState: ApiState = ApiState.LOADING,
    val registeringAlert: ApiState = ApiState.IDLE,
    val alertToastData: ToastData? = null,
    val alertRecommendations: Recommendations? = null,
    val showAlertBottomSheet: Boolean = false,
    val alertFeedbackPromises: Map<String, Boolean>? = null,
)
