/*
 * Holds the immutable state of a marketplace seller-rating screen: load status, toast, assessment
 * answers, purchase and seller identifiers, rating with its error flag, comment, and submission
 * and loader flags.
 */
package com.elsavia.ui.account.marketplace.rating

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.mkp.rating.AbstractAssessmentAnswer
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every property is a val, so changes go through copy; defaults start in LOADING with rating 0, an
 * empty comment, and nothing sent.
 */
data class MkpRatingUiState(
    val apiState: ApiState = ApiState.LOADING,
    val toastData: ToastData? = null,
    val assessmentsAnswer: List<AbstractAssessmentAnswer>? = null,
    val purchaseId: String? = null,
    val sellerName: String? = null,
    val ratingSeller: Int = 0,
    val isErrorRatingSeller: Boolean = false,
    val comment: String = "",
    val formSent: Boolean = false,
    val showLoader: Boolean = false
)
