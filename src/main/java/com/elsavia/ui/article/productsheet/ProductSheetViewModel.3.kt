package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.asProductShortRef
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import timber.log.Timber

class ProductSheetViewModel : ViewModel(), KoinComponent {

    private val _uiState = MutableStateFlow(ProductSheetUiState())


    private fun getUserLocation() {
        launchComputationRequest(
            viewModelScope,
            opName = "getUserLocationProductSheet",
        ) {
            geolocation.getUserLocation(context, inStoreUseCase)
            // Read after the location is resolved; products that are not ElsaviaProduct are
            // skipped.
            val product = _uiState.value.product
            // loadPromises runs on the main thread here, as it does from loadAdditionalData.
            withContext(Dispatchers.Main) {
                // Promises depend on the user's position, refresh them once it is known
                (product as? ElsaviaProduct)?.let { loadPromises(it) }
            }
        }
    }

    fun loadAdditionalData() {
        // One snapshot, so product and mode come from the same state.
        val uiState = _uiState.value
        // Nothing loads when no product is set. The cast below throws if the product is not a
        // ElsaviaProduct; after it, loadedProduct is used as one.
        uiState.product?.let { loadedProduct ->
            (loadedProduct as ElsaviaProduct)

            loadPromises(loadedProduct)
            loadReviews(loadedProduct.pimId)
            loadUserFavoriteStore()
            loadRecommendation(loadedProduct)
            loadPaymentSimulation(loadedProduct.leadOffer.offerId, loadedProduct.leadOffer.price.current)

            // The comparator list is only fetched when the product has no bundles. Comparator and
            // bundles are limited to CLASSIC mode, while buy-back is refreshed in every mode.
            if (uiState.mode == ProductSheetMode.CLASSIC) {
                //bundles are only loaded when the product is known to have some
                if (loadedProduct.bundlesNumber != null && loadedProduct.bundlesNumber != 0) {
                    loadBundles(loadedProduct.skuId)
                } else {
                    getComparatorList()
                }

                loadedProduct.comparatorSheetWidgetId?.let {
                    loadSheetComparator(
                        pimId = loadedProduct.pimId.asProductShortRef(),
                        widgetId = it
                    )
                }
            }
            refreshBuyBack()
        }
    }

    fun loadBundles(skuId: String) {
        launchApiRequest(
            viewModelScope,
            opName = "loadBundles",
            errorBlock = {
                Timber.e("error loading bundles for $skuId")
            }
        ) {
            val result = productRepo.getBundles(skuId)
            withContext(Dispatchers.Main) {
                _uiState.update { it.copy(bundles = result) }
            }
        }
    }

    fun isAllOffersRefurbished(product: Product): Boolean {
        // Returns true when otherOffers is empty, and a null isRefurbished counts as not
        // refurbished. Offers [true, null] give false.
        return !product.otherOffers.map { offer ->
            offer.isRefurbished == true
        }.contains(false)
    }

    private fun loadReviews(productId: String?) {
        // With a null productId no request is made and reviews keep their value.
        productId?.let {
            launchApiRequest(
                viewModelScope,
                "fetchReviews",
                errorBlock = { Timber.e("Unable to load product reviews for productId $productId") }
            ) {
                val reviewsOverview = reviewRepo.getReviewsOverview(productId)
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(reviews = reviewsOverview)
                    }
                }
            }
        }
    }
}
