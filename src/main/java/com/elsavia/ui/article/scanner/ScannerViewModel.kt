/*
 * Drives a barcode-scanning screen. It limits the scanner to QR, EAN-13 and UPC-A codes, turns
 * each detected code into a product lookup, and publishes progress, errors and the scan history
 * through one StateFlow of ScannerUiState. handleResult marks the state as loading, then in a
 * coroutine sends QR codes to a link-based lookup and other formats to a text search. A found
 * product is added to the user's scan history and opened through DeepLinkManager. A 2-second pause
 * then precedes resumeScan, which sets the state back to scanning.
 */
package com.elsavia.ui.article.scanner

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchAnalyticsInput
import elsavia.network.models.search.BLGSearchAnalyticsTrigger
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchResult
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isBundle
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.isValidForHandling
import com.elsavia.data.utils.launchApiRequest
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ScannerViewModel : ViewModel(), KoinComponent {

    private val kmm: BLGMobileSDK by inject()
    private val productRepo: ProductRepo by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    private val deepLinkManager: DeepLinkManager by inject()
    private val privacyManager: PrivacyManager by inject()

    /**
     * Single source of UI state; every update copies the current value, so fields not named in a
     * copy carry over from earlier scans or history loads.
     */
    private val _uiState = MutableStateFlow(ScannerUiState())
    val uiState: StateFlow<ScannerUiState> = _uiState

    /**
     * Records the screen view, then starts the history load, which shares apiState with scanning.
     */
    fun init() {
        trackingRepo.trackCSQScreen("Search", "Scan code-barre", true)
        getHistoryOfProductsScanned()
    }

    fun setUpScannerOptions(): BarcodeScannerOptions {
        return BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_UPC_A
            )
            .build()
    }

    /**
     * A null barcode is ignored with no state change.
     */
    fun handleResult(barcode: Barcode?) {
        if (barcode != null) {
            Timber.d(
                "Barcode detected: ${barcode.rawValue}, format: ${barcode.format}, " +
                    "bounding box: ${barcode.boundingBox}"
            )

            val value = barcode.rawValue
            val format = barcode.format
            val box = barcode.boundingBox

            // errorMessage is reset to a fresh ScannerUiState's default and resumeScan is cleared
            // while the lookup runs.
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.LOADING,
                barcode = value,
                format = format,
                barcodeDetected = true,
                resumeScan = false,
                boundingRect = box,
                isBarcodeUnknown = false,
                errorMessage = ScannerUiState().errorMessage,
            )

            // Any failure inside the request goes to showErrorScan, which clears the scan data and
            // sets resumeScan back to true.
            viewModelScope.launchApiRequest("getScannedProduct", { showErrorScan() }) {
                // A barcode with no raw value shows the error state, then rescans after the same
                // 2-second pause.
                if (value == null) {
                    showErrorScan()
                    delay(2000L)
                    resumeScan()
                } else {
                    // QR codes hold a link, other formats are looked up as an EAN
                    if (format == Barcode.FORMAT_QR_CODE) searchProductById(value)
                    else searchProductByEan(value)

                    // The pause follows both found and not-found outcomes, so the result stays on
                    // screen for 2 seconds before resumeScan.
                    delay(2000L)
                    resumeScan()
                }
            }
        }
    }

    private suspend fun searchProductById(value: String) {
        val uri = Uri.parse(value)
        // Links of the form .../ref/<productId>?storeId=... point to an in-store product
        val productId = if (uri.pathSegments.size > 1 && uri.pathSegments.first() == "ref")
            uri.pathSegments[1] else null
        val storeId = uri.getQueryParameter("storeId")

        // A link without a product id is opened as a deep link when it is valid for handling. If
        // no displayer is set, nothing is shown.
        if (productId == null) {
            withContext(Dispatchers.Main) {
                if (uri.isValidForHandling()) {
                    deepLinkManager.displayer?.let { deepLinkManager.open(uri, it) }
                } else showNoProductFound()
            }
            return
        }

        // storeId may be null and is passed through as siteId.
        val product = productRepo.getProduct(productId, siteId = storeId)
        if (product == null) {
            withContext(Dispatchers.Main) { showNoProductFound() }
            return
        }

        // The history write happens before navigation.
        userRepo.addScanToHistory(product)
        withContext(Dispatchers.Main) { openInstoreProduct(product, storeId) }
    }

    private suspend fun searchProductByEan(value: String) {
        // The raw barcode text is the search keyword. The analytics input carries the tracking id,
        // loyalty program and consent flag.
        val res = kmm.searchRepository.search(
            value,
            analytics = BLGSearchAnalyticsInput(
                filtersChanged = false,
                trigger = BLGSearchAnalyticsTrigger.FROM_KEYWORD_INITIAL,
                userToken = AttraqtManager.attraqtUUID,
                userLoyaltyProgram = userRepo.loyalty?.bLGLoyaltyProgram,
                isUserOptIn = privacyManager.isAlgoliaAccepted()
            )
        )
            .checkResult() as BLGSearchResult
        // Non-product result items are skipped, and only the first product is used. An empty
        // result list leads to the not-found state.
        val scannedProduct = res.items.filterIsInstance<BLGSearchItemProduct>().firstOrNull()

        if (scannedProduct == null) {
            withContext(Dispatchers.Main) { showNoProductFound() }
            return
        }

        userRepo.addScanToHistory(scannedProduct.product)
        withContext(Dispatchers.Main) { openProduct(scannedProduct.product) }
    }

    /**
     * Unlike showErrorScan, this keeps barcode, format and boundingRect from the scan and sets
     * isBarcodeUnknown.
     */
    private fun showNoProductFound() {
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            barcodeDetected = false,
            resumeScan = true,
            isBarcodeUnknown = true,
            errorMessage = R.string.scanner_product_unknown
        )
    }

    /**
     * Used both when the raw value is null and as the request's error handler.
     */
    private fun showErrorScan() {
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.ERROR,
            barcode = null,
            format = null,
            barcodeDetected = false,
            resumeScan = true,
            boundingRect = null,
            errorMessage = R.string.scanner_error
        )
    }

    private fun openProduct(product: BLGProductLight) {
        val bundle = bundleOf("product_id" to product.elsaviaProductId)
        // Bundled products go to the "bundle" destination and all others to "product"; both use
        // the same "product_id" key.
        deepLinkManager.navigate(if (product.isBundle()) "bundle" else "product", arguments = bundle)
    }

    private fun openInstoreProduct(product: ProductBase, storeId: String?) {
        // The store id is put in the bundle even when it is null.
        val bundle = bundleOf("product_id" to product.id, "product_store_id" to storeId)
        deepLinkManager.navigate("product", arguments = bundle)
    }

    /**
     * isBarcodeUnknown and errorMessage are not reset here, so a "not found" message outlives the
     * pause.
     */
    private fun resumeScan() {
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            barcodeDetected = false,
            resumeScan = true
        )
    }

    fun goToScanHistory() {
        deepLinkManager.navigate("scanner_history")
    }

    fun getHistoryOfProductsScanned() {
        // The flag is set before the coroutine starts, so LOADING shows at once.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            "loadScannerHistory",
            {
                Timber.w(it, "Error loading scanner history")
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }) {
            // Each history entry is reduced to its product id and icon URL.
            val histoOfScannedProducts = userRepo.scanHistory.entries.map {
                ScannedProductList(productId = it.productId, icon = it.iconUrl)
            }
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    scannedProducts = histoOfScannedProducts
                )
            }
        }
    }

    /**
     * Public overload for opening by id from the history list; it always targets "product", with
     * no bundle check.
     */
    fun openProduct(productId: String) {
        val bundle = bundleOf("product_id" to productId)
        deepLinkManager.navigate("product", arguments = bundle)
    }
}
