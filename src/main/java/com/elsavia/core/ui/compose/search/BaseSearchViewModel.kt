/*
 * Holds the shared state and actions of a search screen, while subclasses supply how suggestions
 * are fetched. A single MutableStateFlow of BaseSearchUiState is the state that every method
 * updates, each time by copying the current value and changing one field. init resets that state
 * and can record a screen view. Both init and resume then load the saved searches and the
 * summaries of recently viewed products in viewModelScope, writing the results back on the main
 * dispatcher. Navigation actions go through DeepLinkManager by route name with a bundle of
 * arguments, and tracking calls go to UserTrackingRepo.
 */
package com.elsavia.core.ui.compose.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.search.SuggestRepo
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

abstract class BaseSearchViewModel : ViewModel(), KoinComponent {
    protected val suggestRepo: SuggestRepo by inject()
    val deepLinkManager: DeepLinkManager by inject()
    protected val trackingRepo: UserTrackingRepo by inject()
    protected val userRepo: UserRepo by inject()
    protected val productRepo: ProductRepo by inject()

    /**
     * This flow is public, so screens and subclasses can write to it as well as read it; uiState
     * below is the same flow typed read-only.
     */
    val _uiState = MutableStateFlow(BaseSearchUiState())
    val uiState: StateFlow<BaseSearchUiState> = _uiState

    /**
     * resume calls this with the current query when one is set; each subclass decides how results
     * reach the state.
     */
    abstract fun fetchSuggestions(query: String)

    /**
     * The camera permission as an array, ready to pass to a request that takes several
     * permissions.
     */
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    fun init(trackScreen: Boolean = true) {
        // Replacing the whole state drops any query, suggestions and keyboard flags from an
        // earlier session before the reloads below.
        _uiState.value = BaseSearchUiState()
        if (trackScreen) {
            trackingRepo.trackScreenView(Page.SEARCH)
            trackingRepo.trackCSQScreen(
                screenCategory = "Search",
                screenName = "Ecran recherche",
            )
        }

        viewModelScope.launchApiRequest(
            "fetchLastSearches",
            { Timber.w(it, "Failed to fetch last searches") }
        ) {
            val lastSearches = suggestRepo.fetchLastSearchs()
            // The state write is moved to the main dispatcher, so it happens on the same thread as
            // the synchronous setters.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(lastSearches = lastSearches)
            }
        }

        getLastProductSearch()
    }

    fun resume() {
        viewModelScope.launchApiRequest(
            "fetchLastSearches",
            { Timber.w(it, "Failed to fetch last searches") }
        ) {
            val lastSearches = suggestRepo.fetchLastSearchs()
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(lastSearches = lastSearches)
            }
        }
        // Suggestions are fetched again only when a query is still set, so an empty bar sends no
        // request.
        if(!uiState.value.query.isNullOrEmpty())
            fetchSuggestions(_uiState.value.query?:"")

        // Resuming always turns the no-result display back on.
        updateDisplayNoResult(true)

        getLastProductSearch()
    }

    fun updateDisplayNoResult(display: Boolean) {
        _uiState.value = _uiState.value.copy(displayNoResult = display)
    }

    /**
     * This is open so subclasses can perform the search; the base only records which kind of
     * search triggered it, with the text as the label.
     */
    open fun search(result: String, type: SearchType) {
        trackingRepo.trackClickNavigation(
            source = Page.SEARCH,
            category = "local_search",
            action = when (type) {
                SearchType.HISTORY -> "search_history"
                SearchType.SUGGESTION -> "suggestions"
                // A manual search sends an empty action.
                SearchType.MANUAL -> ""
            },
            label = result,
            clickName = "search",
        )
    }

    fun displayBarcode(page: Page) {
        trackNavigationClickScan(page)
        deepLinkManager.navigate("scanner")
    }

    fun updateHideKeyboard(hide: Boolean) {
        _uiState.value = _uiState.value.copy(hideKeyboard = hide)
    }

    fun updateIsKeyboardShown(show: Boolean) {
        _uiState.value = _uiState.value.copy(isKeyboardShown = show)
    }

    fun getLastProductSearch(): String? {
        // This is read once on the calling thread, before the coroutine starts.
        val lastProducts = userRepo.lastProducts
        viewModelScope.launchApiRequest(
            "getLastProductSearch",
            { Timber.w(it, "Failed to get last product search") }
        ) {
            // With no stored products no request is made, and lastProductsConsulted keeps whatever
            // value it held before.
            if (lastProducts == null || lastProducts.products.isEmpty()) return@launchApiRequest

            // The stored entries give only sapIds; the repo turns them into full summaries in one
            // call.
            val productsSapIds = lastProducts.products.map { it.sapId }
            val products = productRepo.getProductsSummaries(productsSapIds)

            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(lastProductsConsulted = products)
            }
        }
        // This value comes from the current lastSearches at call time, without waiting for the
        // request above, and is null when that list is empty.
        return _uiState.value.lastSearches.firstOrNull()
    }

    fun goToProduct(product: ProductSummary) {
        // Bundles open their own route with only the id; other products also pass the id of their
        // lead offer.
        if (product.isBundle()) {
            deepLinkManager.navigate(
                "bundle",
                bundleOf(
                    "product_id" to product.id,
                )
            )
        } else {
            deepLinkManager.navigate(
                "product",
                bundleOf(
                    "product_id" to product.id,
                    "product_offer_id" to product.leadOffer.offerId
                )
            )
        }
    }

    fun openProduct(id : String) {
        deepLinkManager.navigate(
            "product",
            bundleOf(
                "product_id" to id,
            )
        )
    }

    /**
     * PDF checking is switched off for every page opened this way.
     */
    fun loadWebview(url: String) {
        deepLinkManager.navigate(
            "webview",
            bundleOf(
                "webview_url" to url,
                "webview_check_pdf" to false
            )
        )
    }

    // Opens the app's system settings page so the camera permission can be granted there.
    fun redirectToAppCameraPage(activity: Activity) {
        // The package URI points to this app's details page rather than to the general settings
        // list.
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    /**
     * displayBarcode calls this before it navigates to the scanner, so each scan started there is
     * tracked once.
     */
    fun trackNavigationClickScan(page: Page) {
        trackingRepo.trackClickNavigation(
            source = page,
            category = "local_search",
            clickName = "acces_scan"
        )
    }
}
