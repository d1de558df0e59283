/*
 * Loads the catalog for a screen, picks the top-level category whose code matches a given code,
 * and routes taps on categories to a webview or a category screen. load sets a loading state,
 * fetches through the SDK's catalog repository and, on success, publishes the catalog and the
 * matched universe on the main thread, then tracks the screen and registers page and chatbot
 * context. A failure sets the error state instead. openCategory tracks the tap, then relies on
 * evaluateRedirection to choose the route.
 */
package com.elsavia.ui.search.catalog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.catalog.BLGCatalogCategory
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.snake
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webviewUrl
import com.elsavia.ui.search.catalog.RedirectType.SLUG
import com.elsavia.ui.search.catalog.RedirectType.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UniverseViewModel : ViewModel(), KoinComponent {

    private val deepLinkManager: DeepLinkManager by inject()
    internal val trackingRepo: UserTrackingRepo by inject()

    private val context: Context by inject()
    private val kmm: BLGMobileSDK by inject()
    internal val setCurrentPageUseCase: SetCurrentPageUseCase by inject()
    private val setChatbotMetadataUseCase: SetChatbotMetadataUseCase by inject()

    /**
     * The single writable state; uiState exposes the same flow read-only to observers.
     */
    internal val _uiState = MutableStateFlow(UniverseUiState())
    val uiState: StateFlow<UniverseUiState> = _uiState

    fun load(universeCode: String? = null) {
        // Set before launching, so observers see loading even before the request starts.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "loadCatalog",
            exceptionBlock = { _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR) }) {
            val catalog = kmm.catalogRepository.getCatalog().checkResult()
            // Universe stays null when no category has this code, and openCategory then sends a
            // null tracking category.
            val universe = catalog.categories.find { it.code == universeCode }
            // The state update, tracking and page and chatbot registration all run on Main, and
            // only after the fetch succeeds.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    catalog = catalog,
                    universe = universe,
                )
                trackingRepo.trackCSQScreen("Catalogue", "Liste des catégories niveau 1")
                setChatbotMetadata()
                setCurrentPageUseCase(Page.CatalogMenu())
            }
        }
    }

    /**
     * Reports a view of the catalog menu page, with no error flag unless the caller passes one.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.CatalogMenu(),
            errorStatus = errorStatus
        )
    }

    fun openCategory(category: BLGCatalogCategory) {
        // The label is the tapped category's title in snake form, and the category is the current
        // universe's title, if one is loaded.
        trackingRepo.trackClickNavigation(
            source = Page.CatalogMenu(),
            clickName = "catalogue",
            label = category.title.snake(),
            category = _uiState.value.universe?.title?.snake()
        )

        trackingRepo.trackBatchViewCategory(category.title.snake())

        val redirection = category.evaluateRedirection()
        // A null redirect value becomes an empty string in both branches.
        if (redirection.type == URL) {
            deepLinkManager.navigate(
                internalPath = "webview",
                arguments = bundleOf(
                    "webview_url" to context.webviewUrl(redirection.value ?: ""),
                    "webview_title" to category.title
                )
            )
        } else {
            deepLinkManager.navigate(
                internalPath = "category",
                arguments = Bundle().apply {
                    putString("slug", redirection.value ?: "")
                }
            )
        }
    }

    /**
     * Only a url with at least two path segments, the first being evenement or opeco, gives URL.
     * For example, "/evenement/soldes" gives segments [evenement, soldes], so the full url is
     * returned. A null url, or "/maison" with one segment, falls back to SLUG with
     * siteUrlPathSlug.
     */
    private fun BLGCatalogCategory.evaluateRedirection(): Redirect {
        // Si l'url n'est pas une url d'opeco ou d'evenement, on applique le slug
        val uri = url?.let { Uri.parse(it) }
        val nodes = uri?.pathSegments
        if (nodes == null || nodes.size <= 1) return Redirect(SLUG, siteUrlPathSlug)
        if (nodes[0] == "evenement" || nodes[0] == "opeco") return Redirect(URL, uri.toString())
        if (nodes[1] == "nav-filtre") return Redirect(SLUG, siteUrlPathSlug)
        return Redirect(SLUG, siteUrlPathSlug)
    }

    /**
     * Sends fixed context: no assistant metadata, no product ids, and the page marked as a product
     * list.
     */
    internal fun setChatbotMetadata() {
        setChatbotMetadataUseCase(
            ChatbotMetadata(
                metadata = ChatbotAssistantMetadata(null, null, null, null),
                pimIds = emptyList(),
                currentPageType = ChatbotCurrentPageType.PRODUCTS_LIST,
                assistantType = ChatbotAssistantType.IA_CONV,
            )
        )
    }

    /**
     * Opens catalog search with no arguments.
     */
    fun redirectSearch() {
        deepLinkManager.navigate("catalog_search")
    }
}
