/*
 * Drives the installation-service dialog opened from a product sheet: it records tracking, loads
 * the products related to the service together with their delivery promises, and lets the user add
 * one of them to the cart. All state lives in one InstallationServiceUiState inside _uiState, and
 * every change replaces it through copy, so observers of uiState always receive whole snapshots.
 * init must run first, because it stores the dialog content that the loading step reads back from
 * state. addRelatedProductToCart moves one list entry through LOADING and back to IDLE, and
 * hideToastMessage clears any error message id that a failed add left behind.
 */
package com.elsavia.ui.article.productsheet.installationservice

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.utils.getPromiseData
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogContent
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.graphql.type.InstallationServiceKind
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class InstallationServiceViewModel : ViewModel(), KoinComponent {
    private val trackingRepo: UserTrackingRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val userRepo: UserRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    /**
     * Used only to build product labels through refAndRefurb.
     */
    private val context: Context by inject()
    private val countryUtils: CountryUtils by inject()

    private val _uiState =
        MutableStateFlow(InstallationServiceUiState())
    val uiState: StateFlow<InstallationServiceUiState> = _uiState

    /**
     * The content must be stored in state before getServiceRelatedProducts runs, since that method
     * reads it back from _uiState and returns early without it.
     */
    fun init(content: InstallationServiceDialogContent) {
        trackingRepo.trackScreenView(Page.InstallationServiceDialog(content.installationKind))
        // Three kinds get their own screen name, and every other kind falls to the else branch.
        val screenName = when (content.installationKind) {
            InstallationServiceKind.HABILLAGE -> "Page produit - ajout panier - service installation façade"
            InstallationServiceKind.BARBECUE -> "Page produit - ajout panier - service installation BBQ"
            InstallationServiceKind.LFC -> "Page produit - ajout panier - service installation TV"
            else -> "Page produit - ajout panier - service installation broyeur"
        }
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = screenName,
            isModal = true
        )
        _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, content = content)
        getServiceRelatedProducts()
    }

    /**
     * Only records the choice in state.
     */
    fun selectOption(choice: InstallationServiceDialogChoice) {
        _uiState.value = _uiState.value.copy(selectedChoice = choice)
    }

    /**
     * Adds a related product to the cart, showing it as loading while the request runs.
     */
    fun addRelatedProductToCart(relatedProduct: RelatedProduct) {
        val productSummary = relatedProduct.product
        // Entries are matched by product equality, so every entry whose product equals the clicked
        // one turns LOADING. The rebuilt entry takes its promise data and label from the clicked
        // item, and the fifth argument is omitted, so it takes its default.
        fun List<RelatedProduct>.setLoading() = map { item ->
            if (item.product == relatedProduct.product) {
                RelatedProduct(
                    productSummary,
                    relatedProduct.promiseData,
                    relatedProduct.productLabel,
                    ApiState.LOADING
                )
            } else {
                item
            }
        }

        // If the list is still null, updatedProducts is null and the state keeps a null list.
        val updatedProducts = _uiState.value.serviceRealatedProducts?.setLoading()
        _uiState.value =
            _uiState.value.copy(
                serviceRealatedProducts = updatedProducts
            )

        // Failures go to exceptionBlock, which maps the exception type to a message id. For
        // example, OneItemLimitException gives feedback_one_item_limit_error, and any unlisted
        // type gives feedback_error.
        viewModelScope.launchApiRequest(
            coroutineName = "addRaltedProductToCart",
            exceptionBlock = {
                Timber.e("Failed to add related product ${productSummary.id}", it)
                fun List<RelatedProduct>.setIdle() = map { item ->
                    if (item.product == relatedProduct.product) {
                        // On failure the entry returns to IDLE without the true flag, so it is not
                        // marked as added.
                        RelatedProduct(
                            productSummary,
                            relatedProduct.promiseData,
                            relatedProduct.productLabel,
                            ApiState.IDLE
                        )
                    } else {
                        item
                    }
                }
                val updatedProducts = _uiState.value.serviceRealatedProducts?.setIdle()
                val messageRes = when (it) {
                    is RateLimiterException -> R.string.feedback_rate_limiter_error
                    is OneItemLimitException -> R.string.feedback_one_item_limit_error
                    is MaxItemLimitException -> R.string.feedback_item_limit_error
                    else -> R.string.feedback_error
                }
                _uiState.value =
                    _uiState.value.copy(errorMessageStringId = messageRes, serviceRealatedProducts = updatedProducts)
            },
        ) {
            // A logged-in user adds to their account cart, so anonymousCart is null; otherwise the
            // anonymous cart is fetched first and passed along.
            val anonymousCart = if (userRepo.isUserLogged) null else cartRepo.getAnonymousCart()
            cartRepo.addItemToCart(
                pimId = productSummary.pimId,
                productSummary.leadOffer,
                anonymousCart = anonymousCart
            )
            // Reached only after addItemToCart returns without throwing.
            trackingRepo.sendAppsFlyerAddItemToCart(productSummary)
            withContext(Dispatchers.Main) {
                fun List<RelatedProduct>.setIdle() = map { item ->
                    if (item.product == relatedProduct.product) {
                        // On success the entry returns to IDLE with true as the fifth argument,
                        // marking it as added.
                        RelatedProduct(
                            productSummary,
                            relatedProduct.promiseData,
                            relatedProduct.productLabel,
                            ApiState.IDLE,
                            true
                        )
                    } else {
                        item
                    }
                }
                val updatedProducts = _uiState.value.serviceRealatedProducts?.setIdle()
                _uiState.value =
                    _uiState.value.copy(serviceRealatedProducts = updatedProducts)
            }
        }
    }

    fun hideToastMessage() {
        // Resetting the id stops the same message from being shown again on the next state
        // emission.
        _uiState.value = _uiState.value.copy(errorMessageStringId = null)
    }

    private fun loadUserFavoriteStore() {
        // With no favorite shop code, no request is made and favoriteStore stays as it was.
        if (userRepo.favoriteShopCode == null) return
        viewModelScope.launchApiRequest("getFavoriteStore") {
            // first throws NoSuchElementException when no store code matches, so favoriteStore is
            // left unset in that case.
            val store = storeRepo.getCoordinates().first { it.code == userRepo.favoriteShopCode }
            _uiState.value = _uiState.value.copy(favoriteStore = store)
        }
    }

    /**
     * Labels keep list order, and the result is an empty list while the products are not loaded.
     */
    fun getProductLabelList(): List<String> =
        _uiState.value.serviceRealatedProducts?.map { it.productLabel } ?: emptyList()

    private fun getServiceRelatedProducts() {
        // The favorite store loads in its own coroutine, so the promise request below may read
        // favoriteStore before that coroutine has set it.
        loadUserFavoriteStore()
        val content = _uiState.value.content ?: return
        // Without content or a relatedProductsKey, nothing is loaded and the list stays null.
        val relatedProductsKey = content.relatedProductsKey ?: return
        viewModelScope.launchApiRequest("getServiceRelatedProducts") {
            val productSummaries = productRepo.getServiceRelatedProducts(content.productId, relatedProductsKey)
            // Offers are de-duplicated by offerId. A null summary list ends the coroutine without
            // touching state.
            val offers = productSummaries?.map { it.leadOffer }?.distinctBy { it.offerId } ?: return@launchApiRequest
            val profile = userRepo.profile
            // The second value of getPostalAndCountryCode is passed alongside the profile, zip
            // code and location fallbacks.
            val promises = productRepo.getPromiseList(
                offers,
                profile?.defaultAddress()?.zipCode,
                profile?.favoriteStore(),
                userRepo.lastZipCode,
                geolocation.lastUserLocation,
                geolocation.lastLocationAdress?.postalCode,
                countryUtils.getPostalAndCountryCode(
                    userRepo.isUserLogged,
                    userRepo.favoriteShopCode,
                    geolocation.lastLocationAdress,
                    _uiState.value.favoriteStore?.postalCode,
                    userRepo.lastZipCode,
                    userRepo.profile?.defaultAddress()
                ).second,
                userRepo.getUserContext()
            )
            val products = mutableListOf<RelatedProduct>()
            // One entry is built per promise whose offerId is found in offers, so the list follows
            // promise order. Promises with no matching offer or product are skipped.
            promises?.forEach { promise ->
                val offer = offers.firstOrNull { it.offerId == promise.offerId } ?: return@forEach
                val data = promise.getPromiseData(offer)
                // The first summary whose leadOffer equals the offer wins. For example, if
                // summaries A and B share offer 1, only A is listed, because de-duplication left a
                // single offer.
                val product = productSummaries.firstOrNull { it.leadOffer == offer } ?: return@forEach
                products.add(RelatedProduct(product, data, createRelatedProductLabel(product)))
            }
            // State is written on the main dispatcher.
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(serviceRealatedProducts = products)
            }
        }
    }

    /**
     * The label joins pseudoCategory, brand and refAndRefurb with spaces, skipping blank parts.
     * For example, "Cat", "Brand" and "X" give "Cat Brand X". With a blank pseudoCategory and an
     * empty brand, the label is just the refAndRefurb text.
     */
    private fun createRelatedProductLabel(product: ProductSummary): String =
        StringBuilder()
            .apply {
                if (!product.pseudoCategory.isNullOrBlank()) {
                    append(product.pseudoCategory).append(" ")
                }
                append(product.brand)
                if (product.brand.isNotBlank()) {
                    append(" ")
                }
                append(product.refAndRefurb(context))
            }.toString()
}
