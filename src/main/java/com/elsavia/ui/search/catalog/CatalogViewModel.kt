/*
 * Drives the catalogue menu screen. load() first shows a loading state, then fetches the catalogue
 * through the SDK and publishes either the catalogue or an error into one observable UI state. It
 * also registers chatbot metadata and the current page. Click handlers record tracking events,
 * then hand navigation to the deep-link manager with a bundle keyed by universe code or product
 * id. The two one-shot redirect methods share a hasRedirected flag in the state, so only the first
 * redirect of either kind navigates.
 */
package com.elsavia.ui.search.catalog

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.catalog.BLGCatalogCategory
import elsavia.network.models.catalog.BLGPromotionalSearchCategory

import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.snake
import com.elsavia.data.managers.ChatManager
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CatalogViewModel : ViewModel(), KoinComponent {

    private val deepLinkManager by inject<DeepLinkManager>()
    private val chatManager by inject<ChatManager>()
    private val trackingRepo by inject<UserTrackingRepo>()
    private val kmm by inject<BLGMobileSDK>()
    private val setCurrentPageUseCase by inject<SetCurrentPageUseCase>()
    private val setChatbotMetadataUseCase by inject<SetChatbotMetadataUseCase>()

    /**
     * Read once when the ViewModel is built, so chatManager is resolved at construction time
     * rather than lazily on first use.
     */
    private val chatRuleId = chatManager.searchRuleId

    private val _uiState = MutableStateFlow(CatalogUiState())
    val uiState: StateFlow<CatalogUiState> = _uiState

    fun load() {
        // LOADING is set synchronously, before the request starts, so observers see it at once.
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.LOADING
        )

        // The first lambda switches the state to ERROR for the failed path. The trailing block
        // performs the fetch.
        viewModelScope.launchApiRequest("loadCatalog", {
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.ERROR
            )
        }) {
            val catalog = kmm.catalogRepository.getCatalog().checkResult()

            // The state update and the chat check run on Main. The chat flag is only considered
            // after the catalogue has been fetched.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    catalog = catalog
                )

                // This only ever sets isChatEnabled to true. Nothing here sets it back to false.
                chatManager.whenEnabled(chatRuleId) {
                    _uiState.value = _uiState.value.copy(isChatEnabled = true)
                }
            }
        }

        // The chatbot metadata and current page are set right after the request is launched,
        // without waiting for its result.
        setChatbotMetadata()

        setCurrentPageUseCase(Page.CatalogMenu())
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.CatalogMenu(),
            errorStatus = errorStatus
        )
    }

    fun onResume() {
        trackScreenView()
        trackingRepo.trackCSQScreen(screenCategory = "Catalogue", screenName = "Liste des catégories niveau 0")
    }

    // Banniere operation commerciale
    fun isListOpCoComplete(list: List<BLGPromotionalSearchCategory>?): Boolean {
        // Returns true when no element lacks an image, so a null or empty list also gives true.
        // For example, one banner with an image plus one with a blank URL gives false.
        return list?.find { !isOpCoComplete(it) } == null
    }

    fun isOpCoComplete(opCo: BLGPromotionalSearchCategory): Boolean {
        // False when imageUrl is null, its raw value is null, or the value is blank.
        return !opCo.imageUrl?.raw.isNullOrBlank()
    }

    fun redirectUniverse(universe: BLGCatalogCategory) {
        trackingRepo.trackClickNavigation(Page.CatalogMenu(), "catalogue", label = universe.title.snake())
        trackingRepo.trackBatchViewCategory(universe.title.snake())
        val bundle = Bundle().apply {
            putString("universe", universe.code)
        }
        deepLinkManager.navigate("universe", bundle)
    }

    fun openOperation(operation: BLGPromotionalSearchCategory) {
        trackingRepo.trackClickNavigation(Page.CatalogMenu(), "catalogue", label = "opeco_" + operation.name.snake())
        // Does nothing when the redirect URL or its raw value is null, or when no displayer is
        // set.
        operation.redirectUrl?.raw?.let { url ->
            deepLinkManager.displayer?.let { displayer ->
                deepLinkManager.open(Uri.parse(url), displayer)
            }
        }
    }

    fun redirectUniverse(universeCode: String) {
        // The flag is set before navigating and is never reset in this class, so any later call is
        // ignored for the rest of the ViewModel's life.
        if (!_uiState.value.hasRedirected) {
            _uiState.value = _uiState.value.copy(hasRedirected = true)
            val bundle = Bundle().apply {
                putString("universe", universeCode)
            }
            deepLinkManager.navigate("universe", bundle)
        }
    }

    fun redirectProduct(productId: String) {
        // Shares hasRedirected with redirectUniverse(String), so after either one has run, both
        // become no-ops.
        if (!_uiState.value.hasRedirected) {
            _uiState.value = _uiState.value.copy(hasRedirected = true)
            val bundle = Bundle().apply {
                putString("product_id", productId)
            }
            deepLinkManager.navigate("product", bundle)
        }
    }

    private fun setChatbotMetadata() {
        // Metadata carries no assistant details and no tags, with the page reported as
        // PRODUCTS_LIST.
        val assistantMetadata = ChatbotAssistantMetadata(null, null, null, null)
        val tags = emptyList<String>()
        val currentPage = ChatbotCurrentPageType.PRODUCTS_LIST
        val assistant = ChatbotAssistantType.IA_CONV
        val chatbotMetadata = ChatbotMetadata(assistantMetadata, tags, currentPage, assistant)
        setChatbotMetadataUseCase(chatbotMetadata)
    }

    fun redirectSearch() {
        deepLinkManager.navigate("catalog_search")
    }

}
