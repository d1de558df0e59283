/*
 * Loads one purchased device's detail together with a recommendation block, exposes the outcome as
 * a Loading, Error or Success state, and turns action clicks into tracking events plus navigation.
 * Construction records the screen view, and the eagerly started state flow subscribes at once,
 * which triggers the first load. Every private load writes into the single mutable state that the
 * public flow mirrors, and reload resets it to Loading first. Clicks go through the deep link
 * manager, which downloads PDFs, opens the chatbot with a filled bundle, or opens the product and
 * webview routes.
 */
package com.elsavia.feature.durablife.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.snake
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.feature.durablife.modelui.entities.ActionTypeUi
import com.elsavia.feature.durablife.modelui.mappers.toUi
import com.elsavia.feature.durablife.presentation.usecases.FetchDeviceDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class DeviceDetailViewModel(
    private val reference: String?,
    private val saleId: String?,
    private val supportCaseId: String?,
    private val lazyFetchDeviceDetailUseCase: Lazy<FetchDeviceDetailUseCase>,
    private val lazyDeeplinkManager: Lazy<DeepLinkManager>,
    private val lazyTrackingRepo: Lazy<UserTrackingRepo>,
    private val lazyRecommendationsRepo: Lazy<RecommendationsRepo>,
) : ViewModel() {
    /**
     * Each dependency is resolved on first use. The tracking repo is used in init, so it is
     * resolved during construction, while the other three wait until a load or a click needs them.
     */
    private val fetchDeviceDetailUseCase by lazy { lazyFetchDeviceDetailUseCase.value }
    private val deeplinkManager by lazy { lazyDeeplinkManager.value }
    private val trackingRepo by lazy { lazyTrackingRepo.value }
    private val recommendationsRepo by lazy { lazyRecommendationsRepo.value }

    /**
     * This is the only writable state. SharingStarted.Eagerly makes the public flow collect it as
     * soon as the view model is built, so load runs at that moment whether or not a screen is
     * collecting.
     */
    private val _uiState = MutableStateFlow<DeviceDetailUiState>(DeviceDetailUiState.Loading)

    // The device is loaded as soon as the state flow gets its subscriber
    val uiState: StateFlow<DeviceDetailUiState> = _uiState
        .onSubscription { load() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DeviceDetailUiState.Loading)

    /**
     * Both screen events are sent once per view model instance, not on each reload.
     */
    init {
        trackingRepo.trackScreenView(page = Page.DurablifeDeviceDetail)
        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Fiche appareil"
        )
    }

    /**
     * Loading is set before load so the screen leaves any Error or Success state while the request
     * runs.
     */
    fun reload() {
        _uiState.value = DeviceDetailUiState.Loading
        load()
    }

    private fun load() {
        // Device and recommendation are fetched inside one runCatching, so a failure in either
        // gives Error and no partial Success is shown.
        viewModelScope.launchApiRequest("findDevice") {
            val result = runCatching {
                // A null reference or sale id throws before any request is made and ends in the
                // Error state. A null support case id is passed through unchanged.
                fetchDeviceDetailUseCase(
                    productReference = reference ?: throw Exception("No product reference"),
                    saleId = saleId ?: throw Exception("No sale id"),
                    supportCaseId = supportCaseId,
                ) to recommendationsRepo.findRecommendation(
                    zone1WidgetId = "68f77dc3e79bded1612d6312",
                )
            }
            result.onFailure {
                Timber.e(it)
                _uiState.value = DeviceDetailUiState.Error
            }
            // The pair built above is split here, and only the device detail is mapped with toUi
            // before it is stored.
            result.onSuccess { (deviceDetail, reco) ->
                _uiState.value = DeviceDetailUiState.Success(deviceDetail.toUi(), reco)
            }
        }
    }

    fun onActionClick(
        label: String,
        downloadTitle: String,
        link: String,
        type: ActionTypeUi?,
        productReference: String?,
        saleId: String?,
        saleLineItemId: String?,
        buyingDate: String?
    ) {
        // The click is tracked before the type is checked, so unknown and null types are still
        // counted. A label converted by snake into "see_manual" would become "clic_see_manual".
        trackingRepo.trackClickNavigation(
            source = Page.DurablifeDeviceDetail,
            clickName = "clic_" + label.snake(),
            putSourceWhenCategoryNull = false,
        )
        // A null type falls through to the else branch and is only logged.
        when (type) {
            ActionTypeUi.VIEW_INSTRUCTIONS -> {
                trackingRepo.trackCSQScreen(
                    screenCategory = "Assistance",
                    screenName = "Assistance - Consulter la notice",
                    isModal = true,
                )
                deeplinkManager.downloadPdf(url = link, title = downloadTitle)
            }
            ActionTypeUi.INVOICE -> {
                trackingRepo.trackCSQScreen(
                    screenCategory = "Assistance",
                    screenName = "Assistance - Télécharger la facture",
                    isModal = true,
                )
                deeplinkManager.downloadPdf(url = link, title = downloadTitle)
            }
            ActionTypeUi.AI_CHATBOT -> {
                // The checks run on the lowercased label in order, so a label containing both
                // words is tracked as the advice screen. A label with neither word sends no screen
                // event, but the chatbot still opens.
                val actionLabel = when {
                    label.lowercase().contains("conseil") -> "Assistance - Conseil et entretien"
                    label.lowercase().contains("incident") -> "Assistance - Déclarer un incident"
                    else -> null
                }
                actionLabel?.let {
                    trackingRepo.trackCSQScreen(
                        screenCategory = "Assistance",
                        screenName = it,
                        isModal = true,
                    )
                }
                // buyingDate must be "dd/MM/yyyy": "05/03/2021" becomes 2021-03-05T00:00, sent to
                // the chatbot as the item buying date.
                val publicationDate = runCatching {
                    // A missing or malformed buyingDate makes the parse throw. The error is logged
                    // and null is sent as the item buying date.
                    LocalDate.parse(
                        buyingDate,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    ).atStartOfDay()
                }.getOrElse {
                    Timber.e(it)
                    null
                }
                // A null product reference becomes an empty pimId rather than stopping navigation.
                redirectToChatbot(
                    pimId = productReference ?: "",
                    saleId = saleId,
                    lineItemId = saleLineItemId,
                    publicationDate = publicationDate,
                    buyingDate = buyingDate,
                )
            }
            else -> Timber.w("Unhandled action type: $type")
        }
    }

    private fun redirectToChatbot(
        pimId: String,
        saleId: String?,
        lineItemId: String?,
        publicationDate: LocalDateTime?,
        buyingDate: String?,
    ) {
        // The chatbot screen reads these keys, so each key name must match what it expects.
        val bundle = Bundle().apply {
            putStringArrayList("chatbot_pimids", arrayListOf(pimId))
            putParcelable(
                "chatbot_metadata",
                ChatbotAssistantMetadata(
                    saleId = saleId,
                    lineItemId = lineItemId,
                    itemBuyingDate = publicationDate
                )
            )
            putParcelable("chatbot_assistant_type", ChatbotAssistantType.DURABLIFE)
            putParcelable("chatbot_current_page_type", ChatbotCurrentPageType.AFTER_SALES_PAGE)
            // The raw date string is sent as well, so it still reaches the chatbot when parsing
            // failed and itemBuyingDate is null.
            putString("chatbot_sav_buying_date", buyingDate)
        }
        deeplinkManager.navigate(
            internalPath = "chatbot",
            arguments = bundle
        )
    }

    fun onProductClick(reference: String) {
        deeplinkManager.navigate(
            "product",
            bundleOf("product_id" to reference)
        )
    }

    /**
     * The webview_check_pdf flag is always false for URLs opened from this screen.
     */
    fun loadWebview(url: String) {
        deeplinkManager.navigate("webview", bundleOf("webview_url" to url, "webview_check_pdf" to false))
    }
}
