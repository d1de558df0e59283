package com.elsavia.ui.article.productsheet

import androidx.lifecycle.viewModelScope
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.data.tracking.AlgoliaEventObjectData
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class ProductSheetViewModel : ViewModel(), KoinComponent {
    private val _uiState = MutableStateFlow(ProductSheetUiState())


    /**
     * Adds the product, its services and its bundle items to the cart, then tracks the action.
     */
    fun addItemToCart(
        product: ProductBase,
        offer: MerchantOffer,
        pimId: String,
        bundleContent: List<ProductBase>?,
        fromComparator: Boolean = false,
    ) {
        viewModelScope.launchApiRequest("addItemToCart", { e -> handleCartError(e) }) {
            val installationServiceDialogContent = _uiState.value.product?.installationServiceDialogContent
            val installationServiceForcedDisplay = _uiState.value.installationServiceForcedDisplay
            val isServiceAlreadySelected = checkDisplayServiceIfAlreadySelected()
            // If product has installation services options AND we didn't already choose one
            if (installationServiceDialogContent != null && !fromComparator && !isServiceAlreadySelected) {
                // Each prompt is armed only once. Its callback re-runs this method, and on that
                // pass the non-null display lets the flow move on to the next prompt or to the add
                // itself.
                if (installationServiceForcedDisplay == null) {
                    _uiState.value = _uiState.value.copy(
                        installationServiceForcedDisplay = InstallationServiceForcedDisplay(
                            successCallback = { addItemToCart(product, offer, pimId, bundleContent) },
                            isDisplayed = false
                        )
                    )
                    // Stops here so nothing is added before the dialog answers. The retry through
                    // successCallback passes fromComparator as false.
                    return@launchApiRequest
                }
            }

            val isInfinityMobileEnabled = _uiState.value.isInfinityMobileEnabled
            val selectedInsurance = _uiState.value.selectedInsurance
            if (isInfinityMobileEnabled &&
                _uiState.value.product?.insuranceServices.orEmpty().isNotEmpty()
            ) {
                // Insurance is offered only when the cart rules explicitly allow it, so a missing
                // rule skips the prompt. The AppleCare check below uses "!= false", so a missing
                // rule there still shows its prompt.
                if (selectedInsurance == null
                    && _uiState.value.insuranceServicesForcedDisplay == null
                    && cartRepo.getCartComputedRules(pimId)?.canAddMobileInsuranceService == true
                ) {
                    _uiState.value = _uiState.value.copy(
                        insuranceServicesForcedDisplay = InsuranceServicesForcedDisplay(
                            successCallback = { addItemToCart(product, offer, pimId, bundleContent) },
                            isDisplayed = false
                        )
                    )
                    return@launchApiRequest
                }
            }
            // If product is apple-care and we didnt already choose one
            val selectedAppleCarePlusPlan = _uiState.value.selectedAppleCarePlusPlan
            // The AppleCare prompt requires a billing address in France on top of the product
            // offering AppleCare services.
            if (selectedAppleCarePlusPlan == null &&
                _uiState.value.product?.appleCarePlusServices != null &&
                _uiState.value.appleCarePlusForcedDisplay == null &&
                userRepo.getProfile()?.billingAddress().isFromFrance() &&
                cartRepo.getCartComputedRules(pimId)?.canAddAppleCarePlusService != false
            ) {
                _uiState.value = _uiState.value.copy(
                    appleCarePlusForcedDisplay = AppleCarePlusForcedDisplay(
                        successCallback = { addItemToCart(product, offer, pimId, bundleContent) },
                        isDisplayed = false
                    )
                )
                return@launchApiRequest
            }
            trackingRepo.trackCSQScreen("Produit", "Page produit - ajout panier", true)
            // This UI step runs on the main thread, before any cart call is made.
            withContext(Dispatchers.Main) { addItemToCartStep4(this@ProductSheetViewModel) }
            val anonymousCart = if (userRepo.isUserLogged()) null else cartRepo.getAnonymousCart()
            // For bundles, page-level services are not sent with the item. They are attached to
            // each bundle line after the add, from selectedServicesByOfferId.
            val serviceIds = if (_uiState.value.product?.bundleComponents?.isNotEmpty() == true) {
                emptyList()
            } else {
                fromMapServiceToList().map { it.offerId }
            }.toMutableList()

            // Only an installation service with an offer id counts as selected
            val selectedInstallationService =
                installationServiceForcedDisplay?.selectedService?.takeIf { it.offerId != null }
            selectedInstallationService?.offerId?.let {
                serviceIds.add(it)
            }

            // A selected insurance is ignored whenever the feature flag is off.
            val insurance = selectedInsurance.takeIf { isInfinityMobileEnabled }

            // Bundle offer ids are sent only when the product itself is not a bundle but content
            // was passed in.
            val bundleOffersIds = if (!product.isBundle() && bundleContent != null) {
                bundleContent.map { it.leadOffer.offerId }
            } else null

            val cartItemRef = cartRepo.addItemToCart(
                pimId,
                offer,
                serviceIds = serviceIds,
                insurance = insurance,
                appleCarePlusPlan = selectedAppleCarePlusPlan,
                anonymousCart = anonymousCart,
                bundleOffersIds = bundleOffersIds
            )
            trackingRepo.sendAppsFlyerAddItemToCart(product)
            trackingRepo.trackBatchProduct("added_item_cart", product, offer)
            // A missing current price is tracked as 0.0.
            val offerPrice = product.price?.current?.value ?: 0.0
            // priceReduced is the strikeout gap rounded to cents. For example, strikeout 499.99
            // and price 449.0 give 50.99. It stays null when there is no strikeout price.
            trackingRepo.trackAlgoliaAddToCart(
                "addToCart_fromProductPage",
                _uiState.value.algoliaQueryId,
                _uiState.value.algoliaIndexName,
                product.leadOffer.offerId,
                AlgoliaEventObjectData(
                    price = offerPrice,
                    priceReduced = product.price?.discount?.strikeout?.let {
                        ((it.value - offerPrice) * 100).roundToInt() / 100.0
                    },
                    quantity = 1
                ),
                offerPrice,
                product.price?.current?.currency?.currencyCode ?: Amount.CURRENCY_EURO.currencyCode
            )

            val products = cartItemRef.bundleProducts

            val bundleSelectedServicesByOfferId = _uiState.value.selectedServicesByOfferId

            if (bundleSelectedServicesByOfferId?.isNotEmpty() == true && !products.isNullOrEmpty()) {
                for (product in products) {
                    val services =
                        bundleSelectedServicesByOfferId[product.offerId]?.values?.map { it.offerId }
                            ?: emptyList()
                    // Bundle lines with no selected services make no extra call.
                    if (services.isNotEmpty()) {
                        cartRepo.addServicesForBundle(
                            cartItemRef.cartId ?: cartRepo.getCartId() ?: anonymousCart?.cartId ?: "",
                            services,
                            anonymousCart,
                            product.lineItemId
                        )
                    }
                }
            }
            withContext(Dispatchers.Main) {
                addItemToCartStep8(
                    product,
                    bundleContent,
                    cartItemRef,
                    this@ProductSheetViewModel,
                    isInfinityMobileEnabled,
                    selectedInsurance,
                    selectedInstallationService,
                    selectedAppleCarePlusPlan
                )
            }
            // Buyback is added only when the new line has an id and eligibility is explicitly
            // true.
            cartItemRef.lineItemId?.let { itemId ->
                if (cartItemRef.isEligibleBuyback == true) {
                    addBuyBackToCart(itemId)
                }
            }
        }
    }
}
