/*
 * Backs the product characteristics screen. initialize first sends two tracking events, then
 * publishes the given product through a read-only state flow. loadWebView asks the deep-link
 * manager to open the "webview" destination with the URL in a bundle. Both dependencies come from
 * Koin and are resolved lazily.
 */
package com.elsavia.ui.article.productsheet.caracteristic

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel

import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.repo.tracking.UserTrackingRepo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductCharacteristicsViewModel : ViewModel(), KoinComponent {
    private val trackingRepo: UserTrackingRepo by inject()
    private val deeplinkManager: DeepLinkManager by inject()
    private val _uiState = MutableStateFlow(ProductCharacteristicsUiState())
    val uiState: StateFlow<ProductCharacteristicsUiState> = _uiState

    fun initialize(product: ElsaviaProduct?) {
        trackingRepo.trackEventAPIPerformance(PerformancePaymentEventType.PRODUCT_FEATURE)
        trackingRepo.trackCSQScreen(
            "Produit",
            "Page produit - Toutes les caractéristiques",
            true,
        )
        // copy replaces only the product and keeps any other state, and passing null clears the
        // product.
        _uiState.value = _uiState.value.copy(product = product)
    }

    fun loadWebView(url: String) {
        deeplinkManager.navigate("webview", bundleOf()
            .apply {
                putString("webview_url", url)
            })
    }
}
