package com.elsavia.ui.article.productsheet

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.network.models.contact.BLGInputSubscribeProductRestockAlert
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class ProductSheetViewModel(

) : ViewModel(), KoinComponent {

    private val _uiState = MutableStateFlow(ProductSheetUiState())
    val uiState: StateFlow<ProductSheetUiState> = _uiState.asStateFlow()

    fun findAlertRecommendation() {
        // LOADING is set before the request starts, so the sheet shows progress at once; only
        // onError moves it to ERROR.
        _uiState.value = _uiState.value.copy(
            alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                apiState = ApiState.LOADING
            )
        )

        viewModelScope.launchApiRequest(
            logName = "findAlertRecommendation",
            onError = {
                _uiState.value = _uiState.value.copy(
                    alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                        apiState = ApiState.ERROR
                    )
                )
            }
        ) {
            val recommendation = recosRepo.findRecommendation(
                availabilityAlertSubscribing = uiState.value.product?.recommendations?.restockAlertSubscribing
            )

            val feedbackRecommendations = recommendation.eMarketingSlot1?.anyPushRecommendations
            val productFeedback = loadFeedbackPromises(feedbackRecommendations)

            // Early-bird tracking needs both a page and eMarketingSlot1; if either is null,
            // nothing is tracked, but the recommendation is still applied.
            uiState.value.page?.let {
                recommendation.eMarketingSlot1?.let { recommendationNotNull ->
                    trackingRepo.trackEarlyBirdZone(
                        pageName = it,
                        recommendation = recommendationNotNull,
                    )
                }
            }

            // updateAlertRecommendation runs on the main dispatcher; the fetch and feedback
            // loading before it do not.
            withContext(Dispatchers.Main) {
                updateAlertRecommendation(recommendation, productFeedback)
            }
        }
    }

    fun openUrl(url: String) {
        deeplinkManager.open(Uri.parse(url))
    }

    /**
     * Stores the check in the UI state instead of returning it; callers read emailValid from
     * uiState.
     */
    fun emailIsValid(email: String) {
        _uiState.update {
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    emailValid = isEmailValid(email)
                )
            )
        }
    }

    fun registerAlertEmail(
        email: String,
        offerId: String
    ) {
        _uiState.update {
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    registeringApiState = ApiState.LOADING
                )
            )
        }
        viewModelScope.launchApiRequest(
            logName = "createRegisteringAlert",
            onError = {
                _uiState.update {
                    it.copy(
                        alertBottomSheet = it.alertBottomSheet.copy(
                            registeringApiState = ApiState.IDLE,
                            toastMessage = ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Short,
                                messageId = R.string.error_happened
                            )
                        )
                    )
                }
            }
        ) {
            val subscribeResponse = kmm.contactRepository.subscribeProductRestockAlert(
                BLGInputSubscribeProductRestockAlert(
                    offerId = offerId,
                    email = email
                )
            )
            // Only a true result counts as subscribed; any other result shows the generic error
            // toast, the same one the exception path uses.
            val subscribed = checkResult(subscribeResponse)

            _uiState.update {
                it.copy(
                    alertBottomSheet = it.alertBottomSheet.copy(
                        registeringApiState = ApiState.IDLE,
                        toastMessage = if (subscribed) {
                            // Form-submit tracking fires only on a successful subscription, never
                            // on the error branches.
                            trackFormSubmit()
                            ToastData(
                                type = ToastType.Success,
                                duration = ToastDuration.Short,
                                messageId = R.string.bottom_sheet_toast_success_message
                            )
                        } else {
                            ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Short,
                                messageId = R.string.error_happened
                            )
                        }
                    )
                )
            }
        }
    }

    fun trackAlertBottomSheet(
        isError: Boolean = false
    ) {
        trackingRepo.trackScreenView(
            pageName = Page.PopinAlert,
            isError = isError
        )
    }

    fun trackFormSubmit() {
        trackingRepo.trackFormSubmit(
            "alerte_retour_stock_produit",
            "alerte"
        )
    }

    /**
     * Shows the sheet, pre-fills the email, tracks the screen view, then starts the recommendation
     * fetch in that order.
     */
    fun launchAlertBottomSheet() {
        showAlertBottomSheet(true)
        setDefaultUserEmail()
        trackAlertBottomSheet()
        findAlertRecommendation()
    }

    suspend fun appEvent() {
        collectAppEventUseCase {

            // Only screenshots and wishlist updates are handled; every other event is dropped.
            when (it) {
                is AppEvent.Screenshot -> openScreenshotShareDialog()
                is AppEvent.WishlistUpdated -> {
                    updateWishlistInfos(wishlist = it.wishlist)
                    updateStatusBarColor(true)
                }

                else -> {
                    // ignored
                }
            }
        }
    }

    /**
     * The offer id comes from the current product and is null when no product or lead offer is
     * loaded.
     */
    fun navigateToBundleHome(bundle: Product) {
        deeplinkManager.navigate(
            internalPath = "bundle",
            arguments = bundleOf(
                "product_id" to bundle.pimId,
                "product_offer_id" to uiState.value.product?.leadOffer?.offerId
            )
        )
    }
}
