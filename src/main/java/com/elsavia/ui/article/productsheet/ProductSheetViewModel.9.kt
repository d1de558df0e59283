package com.elsavia.ui.article.productsheet

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.cart.CartError
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.json.Address
import com.elsavia.data.network.bff.BFFException
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class ProductSheetViewModel : ViewModel(), KoinComponent {
    private val _uiState = MutableStateFlow(ProductSheetUiState())

    fun addToCartWithPromise(
        product: ProductBase,
        address: Address,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
    ) {
        // Tracking runs before the request, so the add is recorded even if the request later
        // fails.
        trackItemAddedToCart(product)
        // Limit errors get their specific messages here. Every other exception, BFF errors
        // included, gets the generic one.
        viewModelScope.launchApiRequest(
            "addToCart",
            onApiException = { exception ->
                _uiState.value = _uiState.value.copy(
                    isConfettiVisible = false,
                    feedbackMessageRes = when (exception) {
                        is RateLimiterException -> R.string.feedback_rate_limiter_error
                        is OneItemLimitException -> R.string.feedback_one_item_limit_error
                        is MaxItemLimitException -> R.string.feedback_item_limit_error
                        else -> R.string.feedback_error
                    },
                    state = ApiState.ERROR
                )
            }
        ) {
            // Logged users add to their own cart; others reuse or create an anonymous cart
            val cart = if (userRepo.isUserLogged()) {
                null
            } else if (cartRepo.hasAnonymousCart()) {
                cartRepo.anonymousCart
            } else {
                // The cart passed on is read back from the repository after saving, not the value
                // returned by createUserAnonymousCart.
                val cart = cartRepo.createUserAnonymousCart()
                cartRepo.saveAnonymousCart(cart)
                Timber.d("Anonymous cart created => $cart")
                cartRepo.anonymousCart
            }
            // LOADING is set only once the cart is resolved, so a failure while creating the
            // anonymous cart goes straight to ERROR.
            _uiState.value = _uiState.value.copy(
                addedProductId = product.leadOffer.offerId,
                isConfettiVisible = false,
                isInCbooBee = true,
                state = ApiState.LOADING
            )
            cartRepo.addItemToCartWithPromise(
                product.pimId,
                address,
                product.leadOffer.offerId,
                quantity,
                startDate,
                promise,
                cart = cart
            )

            // The state checks and updates in addToCartWithPromiseCartUpdate run on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                addToCartWithPromiseCartUpdate()
            }
        }
    }

    /**
     * Set true when a successful add arrives before either job exists. Cleared when the update is
     * applied.
     */
    private var cartUpdatedInCboobeeJob = false
    private var prefetchDataJob: Job? = null
    private var productSheetConfigUpdatedJob: Job? = null
    /**
     * Acts only on SUCCESS. If neither prefetchDataJob nor productSheetConfigUpdatedJob has been
     * set, the update is only recorded in cartUpdatedInCboobeeJob. Otherwise the flag is cleared
     * and the sheet is reset.
     */
    private suspend fun addToCartWithPromiseCartUpdate() {
        when {
            _uiState.value.state != ApiState.SUCCESS -> {
                // noop
            }

            prefetchDataJob == null && productSheetConfigUpdatedJob == null -> {
                cartUpdatedInCboobeeJob = true
            }

            _uiState.value.state == ApiState.SUCCESS -> {
                cartUpdatedInCboobeeJob = false
                // The confetti path needs a loaded product with an empty, non-null promotions
                // list. A null product or null promotions falls through to the promotion dialog.
                if (_uiState.value.product?.promotions?.isEmpty() == true) {
                    _uiState.update {
                        it.copy(
                            state = ApiState.IDLE,
                            feedbackMessageRes = R.string.feedback_catalog_add_to_cart_success,
                            condition = QuantityCondition.JUST_ADDED,
                            isInCbooBee = false,
                            quantitiesInCbooBee = ItemQuantities(),
                            pdvQuantitiesInCbooBee = ItemQuantities(),
                            addedProductId = null,
                            addedInCartServicesId = emptyList(),
                            isConfettiVisible = true
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            purchaseCondition = PurchaseCondition.PROMOTION(
                                productOfferId = it.product?.leadOffer?.offerId ?: "",
                                isInitialized = true
                            ),
                            isInCbooBee = false,
                            quantitiesInCbooBee = ItemQuantities(),
                            pdvQuantitiesInCbooBee = ItemQuantities(),
                            state = ApiState.IDLE,
                            addedProductId = null,
                            addedInCartServicesId = emptyList(),
                            isPromotionDialogVisible = true
                        )
                    }
                }
            }

            else -> {}
        }
    }

    fun checkDisplayServiceIfAlreadySelected(): Boolean {
        val selectedServicesPerId = _uiState.value.selectedServicesByOfferId
        val installationServices = _uiState.value.product?.installationServiceDialogContent?.choices
        val withServices =
            selectedServicesPerId != null && !installationServices.isNullOrEmpty()
        // True only when some selected service shares an offerId with an installation choice.
        // False when nothing is selected or there are no choices.
        return withServices && installationServices.any { installationService ->
            selectedServicesPerId.values.flatMap { it.values }.any { service ->
                service.offerId == installationService.offerId
            }
        }
    }

    private fun handleCartError(exception: Exception) {
        val feedbackRes =
            when (exception) {
                is RateLimiterException -> {
                    R.string.feedback_rate_limiter_error
                }

                is OneItemLimitException -> {
                    R.string.feedback_one_item_limit_error
                }

                is MaxItemLimitException -> {
                    R.string.feedback_item_limit_error
                }

                is BFFException -> {
                    // Uses the first displayable error that has a reason phrase. If there is none,
                    // null is passed to the mapper.
                    val reasonCode = exception.errors
                        .filter { it.displayable }
                        .mapNotNull { it.codeReasonPhrase }
                        .firstOrNull()

                    cartRepo.bffErrorToMessage(reasonCode)?.let { messageError ->
                        when (messageError.first) {
                            // CART_052 uses the data module's service message instead of the
                            // mapped one. A null mapping falls back to the generic error.
                            CartError.CART_052 -> com.elsavia.data.R.string.service_cart_error
                            else -> messageError.second
                        }
                    } ?: R.string.feedback_error
                }

                else -> {
                    R.string.feedback_error
                }
            }
        _uiState.value = _uiState.value.copy(
            isConfettiVisible = false,
            feedbackMessageRes = feedbackRes,
            state = ApiState.ERROR
        )
    }

    @VisibleForTesting
    internal fun trackItemAddedToCart(
        mainProduct: ProductBase,
        bundleContent: List<ProductBase>? = null,
    ) {
        // Nothing is tracked without a page. Bundle items are sent to both trackers after the main
        // product.
        _uiState.value.page
            ?.let { page ->
                trackingRepo.trackAddToCart(mainProduct)
                trackingRepo.trackPianoAddToCart(page, mainProduct)
                if (!bundleContent.isNullOrEmpty()) {
                    bundleContent.forEach {
                        trackingRepo.trackAddToCart(it)
                        trackingRepo.trackPianoAddToCart(page, it)
                    }
                }
            }
    }

    /**
     * An explicit page overrides the one in the UI state. If both are null, nothing is tracked.
     */
    fun trackNavigation(
        route: String,
        category: String? = null,
        label: String? = null,
        action: String? = null,
        page: Page? = null
    ) {
        (page ?: _uiState.value.page)?.let {
            trackingRepo.trackClickNavigation(it, route, label, action, category)
        }
    }
}
