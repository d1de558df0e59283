package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.CartState
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.data.models.cart.CartError
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.network.bff.BFFException
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class ProductSheetViewModel :
    ViewModel(),
    KoinComponent {

    internal val _uiState = MutableStateFlow(ProductSheetUiState())

    /**
     * isAlertPush is used only when no entry in recommendedPushs has the same offerId as the
     * product; otherwise that push's own flag wins.
     */
    fun addItemProductRecoToCart(product: RecommendedProductsSummary, isAlertPush: Boolean = false) {
        // A matching recommended push decides whether the alert recommendations are targeted
        val isAlert = _uiState.value.recommendedPushs?.filterIsInstance<RecommendedProductUi>()
            ?.firstOrNull { it.product.leadOffer.offerId == product.leadOffer.offerId }?.isAlertPush()
            ?: isAlertPush
        // Both lists are read once here, so the loading, error and success rebuilds all use the
        // same snapshot, even if the state changes while the request runs.
        val recommendations = if (isAlert) {
            _uiState.value.alertBottomSheet.alertRecommendations
        } else {
            _uiState.value.recommendations
        }
        val feedback = if (isAlert) {
            _uiState.value.alertBottomSheet.alertFeedbackPromises
        } else {
            _uiState.value.feedbackPromises
        }
        // Shows the product's offer as loading before the request starts, so the push reflects the
        // pending add straight away.
        _uiState.value = _uiState.value.copy(
            recommendedPushs = mapRecommendationsToRecommendedProductUi(
                recommendations,
                feedback,
                product.leadOffer.offerId,
                CartState.LOADING,
                isAlert
            )
        )
        viewModelScope.launchApiRequest(
            requestName = "addRecoItemToCart",
            doOnError = {
                _uiState.value = _uiState.value.copy(
                    recommendedPushs = mapRecommendationsToRecommendedProductUi(
                        recommendations,
                        feedback,
                        product.leadOffer.offerId,
                        CartState.ERROR,
                        isAlert
                    )
                )
            },
            onRequest = {
                val anonymousToken = if (!userRepo.isUserLogged()) cartRepo.getAnonymousCart() else null

                cartRepo.addItemToCart(
                    product.pimId,
                    product.leadOffer,
                    servicesOfferIds = fromMapServiceToList().map { it.offerId },
                    anonymousCart = anonymousToken
                )

                trackingRepo.sendAppsFlyerAddItemToCart(product)
                trackingRepo.trackBatchProduct("added_item_cart", product)

                withContext(Dispatchers.Main) {
                    // The state update and the cart dialog run on the main thread; the dialog
                    // appears only after the item was added and tracking was sent.
                    _uiState.value = _uiState.value.copy(
                        recommendedPushs = mapRecommendationsToRecommendedProductUi(
                            recommendations,
                            feedback,
                            product.leadOffer.offerId,
                            CartState.SUCCESS,
                            isAlert
                        )
                    )
                    showCartDialog(product, isAlert)
                }
            }
        )
    }

    private fun addBuyBackToCart(lineItemId: String) {
        viewModelScope.launchApiRequest(
            requestName = "addBuyBackToCart",
            doOnError = { throwable ->
                if (throwable is BFFException) {
                    // First displayable reason phrase reported by the BFF
                    var cartErrorCode: String? = null
                    // Keeps only the first error that is displayable and has a reason phrase;
                    // later ones are ignored. If none qualifies, null is mapped.
                    for (error in throwable.errors) {
                        if (error.displayable && error.codeReasonPhrase != null && cartErrorCode == null) {
                            cartErrorCode = error.codeReasonPhrase
                        }
                    }
                    cartRepo.bffErrorToMessage(cartErrorCode)?.let { errorMessage ->
                        when (errorMessage.first) {
                            // Only CART_059 drops the cached estimation; with any other mapped
                            // error the estimation is kept for a retry. A toast is shown for every
                            // mapped error.
                            CartError.CART_059 -> deleteBuyBackEstimationFromCache()
                            else -> {
                                // No-op
                            }
                        }
                        showToast(ToastType.Error, errorMessage.second as Int)
                    }
                }
            },
            onRequest = {
                val estimation = _uiState.value.buyBackEstimation ?: return@launchApiRequest
                val cart = cartRepo.addBuybackProductToCart(lineItemId, estimation)
                if (cart?.cartId != null) {
                    // The estimation is cleared only when the returned cart has a cartId; with no
                    // estimation in state, no request is made.
                    deleteBuyBackEstimationFromCache()
                    withContext(Dispatchers.Main) {
                        clearBuyBackAfterAdd()
                    }
                }
            }
        )
    }

    fun goToCart() {
        deeplinkManager.navigate("cart")
        // The cart sheet is hidden after navigation is requested.
        changeCartBottomSheetVisibility(false)
    }

    fun changeCartBottomSheetVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(
            isVisibleCartBottomSheet = isVisible
        )
    }

    fun changeBuyBackConfirmationDialogVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(
            isVisibleBuyBackConfirmationDialog = isVisible
        )
    }

    fun updateSelectedServices(offerId: String, categoryCode: String, service: Service) {
        _uiState.value = _uiState.value.copy(
            // Selecting an already selected service unselects it; otherwise it replaces the category's choice
            selectedServicesByOfferId = _uiState.value.selectedServicesByOfferId
                .orEmpty()
                .toMutableMap()
                .apply {
                    val newValues = get(offerId)
                        .orEmpty()
                        .toMutableMap()
                        .apply {
                            if (isServiceAlreadySelected(service)) {
                                remove(categoryCode)
                            } else {
                                remove(categoryCode)
                                put(categoryCode, service)
                            }
                        }
                    // The offer's entry is written back even when it became empty, so the key
                    // remains with an empty map.
                    put(offerId, newValues)
                }
        )
    }

    fun updateSelectedInsurance(
        insurance: InsuranceServicePlan?,
        wasAddingToCart: Boolean = false
    ) {
        // A success toast appears only when a plan is picked outside the add-to-cart flow;
        // clearing the plan or adding to cart sets toastData to null.
        _uiState.value = _uiState.value.copy(
            selectedInsurance = insurance,
            toastData = if (insurance != null && !wasAddingToCart) {
                ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Long,
                    titleId = R.string.product_insurance_mobile_toast_success_title,
                    messageId = R.string.product_insurance_mobile_toast_success_message,
                    withCloseButton = true
                )
            } else {
                null
            }
        )
        if (wasAddingToCart) {
            // canBeClosed is set before pendingAddToCart runs, so the callback sees the updated
            // state. If there is no forced display, it stays null and nothing is invoked.
            _uiState.value = _uiState.value.copy(
                insuranceServicesForcedDisplay = (_uiState.value.insuranceServicesForcedDisplay)?.copy(
                    canBeClosed = true
                )
            )
            _uiState.value.insuranceServicesForcedDisplay?.pendingAddToCart?.invoke()
        }
    }

}
