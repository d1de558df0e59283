/*
 * Drives a marketplace rating form for one purchase: init loads the form's assessments and turns
 * each boolean or grade assessment into an empty answer. The update methods then fill in answers,
 * the seller rating and the comment, checkForm flags what is missing, and publishRating sends the
 * whole form. All state lives in one MkpRatingUiState held in a StateFlow, and every change
 * replaces it with a copy. Answers are matched by assessment code throughout. publishRating reads
 * the purchase id that init stores.
 */
package com.elsavia.ui.account.marketplace.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.mkp.rating.AbstractAssessmentAnswer
import com.elsavia.data.models.mkp.rating.BooleanAssessment
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer
import com.elsavia.data.models.mkp.rating.GradeAssessment
import com.elsavia.data.models.mkp.rating.GradeAssessmentAnswer
import com.elsavia.data.models.mkp.rating.MkpRatingFormAnswer
import com.elsavia.data.repo.mkp.MarketPlaceRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MkpRatingViewModel : ViewModel(), KoinComponent {

    private val trackingRepo: UserTrackingRepo by inject()
    private val marketPlaceRepo: MarketPlaceRepo by inject()
    /**
     * The only writable copy of the screen state; uiState gives the UI a read-only view of the
     * same flow.
     */
    private val _uiState = MutableStateFlow(MkpRatingUiState())
    val uiState: StateFlow<MkpRatingUiState> = _uiState

    fun init(purchaseId: String?, sellerName: String?) {
        trackingRepo.trackScreenView(
            Page.Vendor(sellerName.orEmpty())
        )
        // LOADING is set before the request starts. On failure the exceptionBlock returns to IDLE
        // rather than ERROR, and the answers are left as they were.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "loadForm",
            exceptionBlock = { _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE) }
        ) {
            // With a null purchaseId no request is made, form stays null, and the state ends IDLE
            // with an empty answer list.
            val form = purchaseId?.let { marketPlaceRepo.loadRatingForm(it) }
            withContext(Dispatchers.Main) {
                val listAnswers = mutableListOf<AbstractAssessmentAnswer>()
                // Assessments of any type other than boolean or grade get no answer entry, so they
                // are neither checked nor sent.
                form?.assessments?.forEach { assessment ->
                    when (assessment) {
                        is BooleanAssessment -> {
                            listAnswers.add(BooleanAssessmentAnswer(assessment))
                        }
                        is GradeAssessment -> {
                            listAnswers.add(GradeAssessmentAnswer(assessment))
                        }
                    }
                }
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    assessmentsAnswer = listAnswers,
                    purchaseId = purchaseId,
                    sellerName = sellerName
                )
            }
        }
    }

    /**
     * checkForm treats a rating of 0 as no rating chosen.
     */
    fun updateRatingSeller(newRating: Int) {
        _uiState.value = _uiState.value.copy(ratingSeller = newRating)
    }

    fun updateComment(str: String) {
        _uiState.value = _uiState.value.copy(comment = str)
    }

    /**
     * Checks every entry rather than stopping at the first, so all missing answers are flagged in
     * one pass. For example, a mandatory grade answer with a null value and a ratingSeller of 0
     * are both flagged, and the result is false. It returns true only when no mandatory answer
     * lacks a value and the seller rating is non-zero.
     */
    fun checkForm(): Boolean {
        var isFormOk = true

        // Flags every mandatory assessment that has not been answered yet
        _uiState.value.assessmentsAnswer?.forEach { answer ->
            if (answer.assessment.mandatory && (answer is GradeAssessmentAnswer && answer.value == null ||
                        answer is BooleanAssessmentAnswer && answer.value == null)
            ) {
                // Reads the current state again on each pass, so flags set on earlier passes are
                // kept when the next entry is flagged.
                _uiState.value =
                    _uiState.value.copy(
                        assessmentsAnswer = _uiState.value.assessmentsAnswer?.map {
                            // Entries are matched by assessment code, so the flag lands on a
                            // copy of the stored entry for that code.
                            if (it.assessment.code == answer.assessment.code) it.withError(true) else it
                        }?.toMutableList()
                    )
                answer.isError = true
                isFormOk = false
            }
        }

        // This only ever sets isErrorRatingSeller to true; clearing it is left to other code.
        if (_uiState.value.ratingSeller == 0) {
            _uiState.value = _uiState.value.copy(isErrorRatingSeller = true)
            isFormOk = false
        }

        return isFormOk
    }

    fun publishRating() {
        _uiState.value = _uiState.value.copy(showLoader = true)
        // The answers, rating and comment are captured before the launch, so edits made while the
        // request runs are not in the sent form.
        val answer = MkpRatingFormAnswer(
            _uiState.value.assessmentsAnswer.orEmpty(),
            _uiState.value.ratingSeller,
            _uiState.value.comment
        )

        viewModelScope.launchApiRequest(
            coroutineName = "publishRating",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.ERROR,
                    showLoader = false,
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        messageId = R.string.mkp_rating_error_message
                    )
                )
            }
        ) {
            // The form is posted under the purchase id that init stored in the state.
            _uiState.value.purchaseId?.let { purchaseId ->
                marketPlaceRepo.sendForm(
                    purchaseId,
                    form = answer
                )
            }
            // On success the loader is hidden, formSent is set and a success toast is queued, all
            // in a single state copy.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        type = ToastType.Success,
                        duration = ToastDuration.Short,
                        messageId = R.string.mkp_rating_success_message
                    ),
                    formSent = true,
                    showLoader = false
                )
            }
        }
    }

    /**
     * Swaps in a new entry with its error cleared and the new value set, so answering a flagged
     * question removes its error mark. Entries with other codes are kept unchanged.
     */
    fun updateBooleanAnswer(answer: BooleanAssessmentAnswer, value: Boolean) {
        _uiState.value = _uiState.value.copy(
            assessmentsAnswer = _uiState.value.assessmentsAnswer?.map {
                if (it.assessment.code == answer.assessment.code) {
                    it.withError(false).also { copy -> (copy as BooleanAssessmentAnswer).value = value }
                } else it
            }?.toMutableList()
        )
    }

    /**
     * Same as updateBooleanAnswer, but for grade answers and an integer value.
     */
    fun updateGradeAnswer(answer: GradeAssessmentAnswer, value: Int) {
        _uiState.value = _uiState.value.copy(
            assessmentsAnswer = _uiState.value.assessmentsAnswer?.map {
                if (it.assessment.code == answer.assessment.code) {
                    it.withError(false).also { copy -> (copy as GradeAssessmentAnswer).value = value }
                } else it
            }?.toMutableList()
        )
    }

    /**
     * The success and error paths set toastData again whenever they need a new toast.
     */
    fun resetToastData() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    /**
     * Boolean and grade answers are rebuilt from their assessment with the old value copied
     * across, so the stored entry itself is not changed. Any other subtype is returned as the same
     * object, with isError set on it in place.
     */
    private fun AbstractAssessmentAnswer.withError(error: Boolean): AbstractAssessmentAnswer = when (this) {
        is BooleanAssessmentAnswer -> BooleanAssessmentAnswer(assessment as BooleanAssessment).also { it.value = value }
        is GradeAssessmentAnswer -> GradeAssessmentAnswer(assessment as GradeAssessment).also { it.value = value }
        else -> this
    }.also { it.isError = error }
}
