package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber

class ProductSheetViewModel : ViewModel(), KoinComponent {

    private val _uiState: MutableStateFlow<ProductSheetUiState>

    private fun loadPaymentSimulation(offerId: String, amount: Amount) {
        // A null flag counts as disabled.
        if (productRepo.isPaymentSimulationEnabledForAndroid == true)
            viewModelScope.launchApiRequest(tag = "loadPaymentSimulation", onError = {
                Timber.e(it, "Error: loading payment simulation")
            }) {
                // The two requests run one after the other; if either throws, neither result is
                // published.
                val paymentSimulationXtimes = productRepo.getPaymentSimulation(offerId = offerId, amount = amount, numberOfInstallment = 2)
                val paymentSimulationXTTC = productRepo.getPaymentSimulation(offerId = offerId, amount = amount, numberOfInstallment = 3)
                // State updates are made on the main dispatcher.
                withContext(Dispatchers.Main) {
                    updatePaymentSimulation(
                        paymentSimulationXTimes =paymentSimulationXtimes,
                        paymentSimulationXTTC = paymentSimulationXTTC
                    )
                }
            }
        else
            Timber.d("Payment simulation is disabled for Android")
    }

    private fun loadRecommendation(product: ElsaviaProduct) {
        val recommendations = product.recommendations ?: return
        // A bundleWidgetId alone never triggers the request; at least one of these three must be
        // set.
        if (recommendations.feedbackWidgetId != null || recommendations.zone1WidgetId != null || recommendations.restockAlertSubscribing != null) {
            viewModelScope.launchApiRequest(tag = "loadRecos", onError = {
                Timber.e("Cannot load recommendation for product ${product.pimId}")
            }) {
                val reco = recosRepo.findRecommendation(
                    context = product.id,
                    feedbackWidgetId = recommendations.feedbackWidgetId,
                    eMarketingWidgetId = recommendations.zone1WidgetId,
                    bundleWidgetId = if (productRepo.canAdditionalBundle == true) recommendations.bundleWidgetId else null
                )
                val feedbackPromises = loadFeedbackPromises(reco.feedbackEMarketingSlot?.anyPushRecommendations)
                // Tracking needs both a loaded page and an eMarketingSlot1, and happens before the
                // UI update.
                _uiState.value.page?.let { page ->
                    reco.eMarketingSlot1?.let { eMarketingSlot1 ->
                        trackingRepo.trackEarlyBirdZone(
                            page = page,
                            recommendations = eMarketingSlot1
                        )
                    }
                }
                withContext(Dispatchers.Main) {
                    updateRecommendation(reco, feedbackPromises)
                }
            }
        }
    }

    private fun loadUserFavoriteStore() {
        if (userRepo.favoriteShopCode != null) {
            viewModelScope.launchApiRequest(tag = "getFavoriteStore") {
                // favoriteShopCode is read again here, not the value checked above; first throws
                // when no store has that code, so location stays unchanged.
                val location = storeRepo.getCoordinates().first { it.code == userRepo.favoriteShopCode }
                _uiState.value = _uiState.value.copy(location = location)
            }
        }
    }

    private fun loadSheetComparator(pimId: String, widgetId: String) {
        if (productRepo.canCompare == true) viewModelScope.launchApiRequest(tag = "loadSheetComparator") {
            val comparator = productRepo.getCompareProductSheet(pimId, widgetId)
            // A null or empty comparator leaves the current state untouched.
            if (comparator == null || comparator.products.isEmpty()) return@launchApiRequest
            // Nothing to compare when the only product returned is the current one
            if (comparator.products.size == 1 && comparator.products[0].product.pimId.trimStart('0') == pimId) {
                return@launchApiRequest
            }
            val productPromises = loadProductsComparisonPromises(comparator.products)
            withContext(Dispatchers.Main) {
                updateComparator(comparator, productPromises)
            }
        }
    }

}
