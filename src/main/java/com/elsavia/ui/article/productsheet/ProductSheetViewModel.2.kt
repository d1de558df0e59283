package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber

// Excerpt of ProductSheetViewModel, the part that loads the product sheet,
// refreshes its buy-back estimation and sends the screen and product tracking events.
// Members used here but declared in other parts of the class:
//   val productRepo: ProductRepo
//   private val inStoreUseCase: InStoreUseCase
//   val userRepo: UserRepo
//   private val wishlistRepo: WishlistRepo
//   private val infinityRepo: InfinityRepo
//   val trackingRepo: UserTrackingRepo
//   private val setCurrentPageUseCase: SetCurrentPageUseCase
//   private fun setChatbotMetadata()
class ProductSheetViewModel() : ViewModel(), KoinComponent {
    private val _uiState = MutableStateFlow(ProductSheetUiState())

    fun loadProduct(productId: String? = null, scrollPosition: Int? = null) {

        // A null productId reloads the product already held in the state. If none is held, nothing
        // is loaded.
        if (productId != null) {
            _uiState.value = _uiState.value.copy(productId = productId)
        }
        val uis = _uiState.value
        val offerId = uis.offerId
        // Without a site id in the state, the nearest store code is used. The value is null when
        // neither exists.
        val siteId = uis.siteId ?: inStoreUseCase.getNearestStore()?.store?.code
        val requestProductId = uis.productId
        if (requestProductId != null) {
            Timber.w("load product id $requestProductId")
            // LOADING is set before the request starts, so the screen shows it at once.
            _uiState.value = uis.copy(apiState = ApiState.LOADING)
            userRepo.addProductToHistory(requestProductId)
            viewModelScope.launchApiRequest(
                "loadProduct",
                {
                    _uiState.value = uis.copy(apiState = ApiState.ERROR)
                }) {
                // A null flag counts as the subscription being unavailable.
                val isSubscriptionAvailable = infinityRepo.mobileSubscriptionEnabled == true
                val product = productRepo.getProduct(requestProductId, offerId, siteId)
                product?.price?.current?.format()
                val profile = userRepo.profile
                val storeCode = profile?.contactId ?: "anonimous_client"
                val productItem = product?.id?.let { wishlistRepo.getProduct(it, storeCode) }
                product?.let {
                    trackingRepo.sendAppsFlyerViewProduct(it)
                    trackingRepo.trackBatchProduct("visited_item", it, it.leadOffer)
                    // The offer matching the requested offer id becomes the lead offer, the rest stay as other offers
                    val offers = mutableListOf<MerchantOffer>().apply {
                        add(it.leadOffer)
                        addAll(it.otherOffers)
                    }
                    // Picks the offer whose id equals offerId and keeps the current lead when none
                    // matches. With lead A, others [B, C] and offerId of C, the result is lead C
                    // with others [A, B].
                    val leadOffer = offers.find { it.offerId == offerId } ?: it.leadOffer
                    it.leadOffer = leadOffer
                    // Removes the chosen lead so that it is never listed again among the other
                    // offers.
                    offers.remove(it.leadOffer)
                    it.otherOffers = offers

                }
                val estimation =
                    if (productRepo.isProductEligibleToBuyBack(product)) productRepo.buyBackEstimation else null

                val medias = MediaItem.getMediasFromProduct(product)

                withContext(Dispatchers.Main) {
                    val availability = product?.computeAvailabilities()
                    _uiState.value = uis.copy(
                        product = product,
                        mediasList = medias,
                        apiState = ApiState.COMPLETED,
                        scrollPositionToRestore = scrollPosition,
                        tagedPrice = productItem?.tagedPrice,
                        isComparable = productItem?.isComparable == true,
                        availability = availability,
                        isSubscriptionAvailable = isSubscriptionAvailable,
                        buyBackEstimation = estimation,
                        canSubscribeRestockAlert = product?.availability?.canSubscribeRestockAlert == true
                    )
                    // Must run after the state update, because it reads product and page from
                    // _uiState.value.
                    sendEventsAfterLoadProduct()
                }
                setChatbotMetadata()
                // Runs after withContext returns, so it reads the page from the state set just
                // above.
                setCurrentPageUseCase(_uiState.value.page)
            }
        }

    }


    fun refreshBuyBack() {
        val product = _uiState.value.product

        val buyBackEligible = productRepo.isProductEligibleToBuyBack(product)
        val refreshOnResume = _uiState.value.refreshBuyBackOnResume
        // Clears the flag before launching the request, so further resumes do not start another
        // refresh until the flag is set again.
        if (!buyBackEligible || !refreshOnResume) return
        val onResumeHandled = false
        _uiState.value =
            _uiState.value.copy(
                refreshBuyBackOnResume = onResumeHandled
            )

        viewModelScope.launchApiRequest(
            "refreshBuyBack",
            {
                Timber.e("refreshBuyBack error, e")
            }) {

            // Captured before the refresh so the screen view is sent again only when the
            // estimation actually changes.
            val previous = _uiState.value.buyBackEstimation
            // When the refresh returns nothing, read the stored estimation again after 1 s, then after 2 s more
            val resault = productRepo.refreshBuyBackEstimation() ?: run {
                delay(1000)
                productRepo.buyBackEstimation ?: run {
                    delay(2000)
                    productRepo.buyBackEstimation
                }
            }
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(buyBackEstimation = resault)
                if (resault != previous) {
                    _uiState.value.page?.let {
                        trackingRepo.trackScreenView(it)
                    }
                }
            }

        }

    }


    fun trackScreenView(errorStatus: Boolean = false) {
        val page = _uiState.value.page
        if (page != null) {
            trackingRepo.trackScreenView(page, isError = errorStatus)
        }
    }


    internal fun sendEventsAfterLoadProduct() {
        val state = _uiState.value

        val page = state.page
        val product = state.product
        // A missing query is tracked as an empty string.
        val searchQuery = state.searchQuery ?: ""
        val isTopProduct = state.isTopProduct
        // No event is sent until both the page and the product are known.
        if (page == null || product == null) return
        trackingRepo.trackScreenView(page)
        trackingRepo.trackProduct(
            pageName = page,
            product = product,
            canSubscribeToRestock = product.availability?.canSubscribeRestockAlert == true
        )
        trackingRepo.trackPrividexProduct(product)
        trackingRepo.trackSearchResult(
            searchQuery = searchQuery,
            clickPosition = 1,
            pageName = page,
            displayType = if (isTopProduct) "top_produits" else "produits_suggeres"
        )
    }
}
