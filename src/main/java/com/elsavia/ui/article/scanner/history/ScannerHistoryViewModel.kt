/*
 * Backs the scan-history screen through uiState. loadHistory sets LOADING, reads the user
 * repository's scan history, maps the entries to ScannedProduct newest first and publishes them
 * with IDLE, or sets ERROR when the request fails. The other calls open a product by deep link or
 * report screen views, and Koin injects the dependencies lazily.
 */
package com.elsavia.ui.article.scanner.history

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class ScannerHistoryViewModel : ViewModel(), KoinComponent {

    private val userRepo: UserRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    /**
     * Every update copies the current value, so any field that is not named keeps its value.
     */
    private val _uiState = MutableStateFlow(ScannerHistoryUiState())
    val uiState: StateFlow<ScannerHistoryUiState> = _uiState

    fun openProduct(productId: String) {
        val params = Bundle().apply {
            putString("product_id", productId)
        }

        deepLinkManager.navigate("product", params)
    }

    /**
     * On failure scannedProducts keeps its earlier value, so a previous list can stay alongside
     * ERROR.
     */
    fun loadHistory() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        viewModelScope.launchApiRequest(
            "getScannerHistory",
            exceptionBlock = {
                Timber.w(it, "Error loading scanner history")

                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        ) {
            val history = userRepo.scanHistory

            // Newest first: timestamps 100 and 200 put the 200 entry at index 0. The sort is
            // stable, so equal timestamps keep repository order.
            val scannedProducts = history.entries
                .map {
                    ScannedProduct(
                        productId = it.productId,
                        timestamp = it.timestamp,
                        name = it.commercialLabel,
                        icon = it.iconUrl,
                        brand = it.brand,
                        price = it.price,
                    )
                }
                .sortedByDescending { it.timestamp }

            // State is written on the main dispatcher only after mapping and sorting finish.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    scannedProducts = scannedProducts
                )
            }
        }
    }

    /**
     * errorStatus defaults to false, so a plain call records a normal scan page view.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(page = Page.SCAN, errorStatus = errorStatus)
    }

    /**
     * Sends both the page view and the screen event; use trackScreenView alone to report an error
     * status.
     */
    fun trackScreen() {
        trackScreenView()
        trackingRepo.trackCSQScreen("Search", "Ecran historique scan", true)
    }
}
