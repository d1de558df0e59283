/*
 * Backs a store details screen. `init` resets the state, then `fetchStoreAndDetails` loads the
 * store, its reviews and optional additional info, and publishes them in one update. Local events
 * and linked corners follow as two later updates. All screen state sits in one `MutableStateFlow`,
 * which every action replaces with a modified copy, and the dialog and picker fields are set and
 * cleared by paired methods. In-app moves go through `deepLinkManager` with string bundle keys,
 * while phone and social links use intents flagged `FLAG_ACTIVITY_NEW_TASK`. The redirect and
 * tracking methods read the store from state, so they do nothing useful until a fetch has
 * finished.
 */
package com.elsavia.ui.store.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.utils.navigateTo
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import timber.log.Timber

class StoreDetailsViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val storeRepo: StoreRepo by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()
    private val setChatbotMetadataUseCase: SetChatbotMetadataUseCase by inject()

    /**
     * Every writer copies the current value, so fields set by an earlier update survive later
     * partial updates.
     */
    private val _uiState = MutableStateFlow(StoreUiState())
    val uiState: StateFlow<StoreUiState> = _uiState

    /**
     * Stays null until a fetch finds a store.
     */
    val page: Page?
        get() = _uiState.value.page

    fun init(
        storeId: String,
        inStore: Boolean,
        withAdditionalInfo: Boolean,
    ) {
        // Null rather than false when logged out, so the UI can tell "not logged" from "not
        // favorite". For example, if logged in with favoriteShopCode "A", storeId "A" gives true
        // and "B" gives false.
        val isFavorite =
            if (userRepo.isUserLogged) userRepo.favoriteShopCode == storeId else null
        // Starts from a fresh StoreUiState, so data from a previously shown store is discarded
        // before loading begins.
        _uiState.value = StoreUiState().copy(
            isInStore = inStore,
            isFavorite = isFavorite,
            isLogged = userRepo.isUserLogged,
        )
        fetchStoreAndDetails(
            storeId = storeId,
            isFavorite = isFavorite,
            withAdditionalInfo = withAdditionalInfo,
        )
        setChatbotMetadata()
    }

    fun redirectHours() {
        // May be null if called before the store has loaded, and bundleOf accepts null values.
        val storeId = _uiState.value.store?.store?.siteId
        val additionalInfo = _uiState.value.additionalInfo
        deepLinkManager.navigate(
            internalPath = "store_hours",
            arguments = bundleOf(
                "store_id" to storeId,
                "store_additional_info" to additionalInfo
            )
        )
    }

    fun redirectAdditionalInfo() {
        val additionalInfo = _uiState.value.additionalInfo
        val events = _uiState.value.localEvents
        deepLinkManager.navigate(
            internalPath = "store_additional_info",
            arguments = bundleOf(
                "store_additional_info" to additionalInfo,
                "store_local_events" to ArrayList(events),
            )
        )
    }

    fun trackCSQScreen(screenName: String, isModal: Boolean = false) {
        trackingRepo.trackCSQScreen("Espace client", screenName, isModal)
    }

    private fun fetchStoreAndDetails(
        storeId: String,
        isFavorite: Boolean?,
        withAdditionalInfo: Boolean,
    ) {
        // If the request fails, exceptionBlock only returns apiState to IDLE, so an early failure
        // leaves store null.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        viewModelScope.launchApiRequest(
            coroutineName = "fetchStoreAndDetails",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
            }) {

            // Unlike reviews and additional info, errors here are not caught locally and end the
            // whole request. `isFavorite == true` maps the logged-out null to false.
            val store = storeRepo.findStoreById(storeId)
            val storeData = store?.let { StoreData.from(it, isFavorite == true) }

            // A reviews failure is logged and becomes null, so the rest of the screen still loads.
            val reviews: StoreReviews? = try {
                storeRepo.findStoreReviews(storeId)
            } catch (e: Exception) {
                Timber.w(e, "Error while getting store reviews")
                null
            }

            val additionalInfo: StoreAdditionalInfo? = try {
                // When withAdditionalInfo is false this is null, and the alert, local events and
                // linked corners then come only from empty ids.
                if (withAdditionalInfo) storeRepo.findStoreAdditionalInfos(storeId) else null
            } catch (e: Exception) {
                Timber.w(e, "Error while getting store additional infos")
                null
            }

            val alertMessage = getAlertMessage(additionalInfo)

            // Screen tracking and the current page are set only when a store was found.
            val page = store?.let { Page.STORE(it) }
            page?.let {
                trackingRepo.trackScreenView(it)
                setCurrentPageUseCase.invoke(it)
            }

            // State writes are moved to the main thread.
            withContext(Dispatchers.Main) {

                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    store = storeData,
                    alertMessage = alertMessage,
                    reviews = reviews,
                    additionalInfo = additionalInfo,
                    page = page
                )
            }

            // Published in a later update than the main data so the screen shows earlier. Events
            // whose active flag is null count as inactive, and the rest are sorted by ascending
            // date. A failure here reaches exceptionBlock, which keeps the already shown store
            // data.
            val localEvents = storeRepo.findStoreLocalEvents(additionalInfo?.localEventsIds.orEmpty())
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    localEvents = localEvents.orEmpty()
                        .filter { it.active == true }
                        .sortedBy { it.date }
                )
            }

            // Same pattern as local events: only corners with active == true are kept.
            val linkedCorners = storeRepo.findStoreLinkedCorners(additionalInfo?.linkedCornersIds.orEmpty())
            withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        linkedCorners = linkedCorners.orEmpty().filter { it.active == true }
                    )
            }
        }
    }

    /**
     * Both bounds are exclusive. With a start on day 1 and an end on day 10, the message shows on
     * days 2 to 9 and not on day 1 or day 10. A missing message or date yields null.
     */
    private fun getAlertMessage(additionalInfo: StoreAdditionalInfo?): String? {
        val today = LocalDate.now()
        return if (
            additionalInfo?.messageAlerte != null
            && additionalInfo.dateDemarrageMsgAlerte?.isBefore(today) == true
            && additionalInfo.dateFinMsgAlerte?.isAfter(today) == true
        )
            additionalInfo.messageAlerte
        else
            null
    }

    /**
     * Does nothing until a store is in state.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        val page = _uiState.value.store?.let { Page.STORE(it.store) }
        page?.let {
            trackingRepo.trackScreenView(it, errorStatus = errorStatus)
        }
    }

    /**
     * Only stores the dialog in state; the dial intent runs when the user confirms.
     */
    fun contactUs() {
        val dialogData = AlertDialogData(
            title = context.getString(R.string.call_store),
            message = "",
            cancelText = context.getString(R.string.cancel),
            confirmText = context.getString(R.string.call),
            onConfirm = {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Takes the first contact with a non-empty phone, otherwise uses the fixed
                    // fallback number. ACTION_DIAL opens the dialer without placing the call.
                    val phone = _uiState.value.store?.store?.contacts
                        ?.firstOrNull { !it.phone.isNullOrEmpty() }
                        ?.phone
                    intent.data = Uri.parse("tel:${phone ?: "+33100000000"}")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Timber.w(e, "Error while calling store")
                }
            }
        )
        // The dialog stays visible while alertDialogData is non-null, until hideAlertDialog clears
        // it.
        _uiState.value = _uiState.value.copy(alertDialogData = dialogData)
    }

    fun navigateToStore(store: StoreData) {
        context.navigateTo(store.store.address.location)
    }

    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(alertDialogData = null)
    }

    fun redirectInstagram(url: String) {
        // Intent to instagram app
        val uri = "http://instagram.com/_u/$url".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.instagram.android")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Instagram not found")
            // Open browser version
            val intent = Intent(Intent.ACTION_VIEW, "http://instagram.com/$url".toUri())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // This second start is outside the try, so a failure here propagates to the caller.
            context.startActivity(intent)
        }
    }

    /**
     * No fallback: if nothing handles the URI, the failure is only logged.
     */
    fun redirectFacebook(url: String) {
        val uri = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Unable to start facebook")
        }
    }

    fun closeToast() {
        // Clearing toastData hides the toast.
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    private fun setChatbotMetadata() {
        // All assistant fields are null and pimIds is empty, so only the page and assistant types
        // identify this screen.
        val chatbotAssistantMetadata = ChatbotAssistantMetadata(null, null, null, null)
        setChatbotMetadataUseCase.invoke(
            ChatbotMetadata(
                metadata = chatbotAssistantMetadata,
                pimIds = emptyList(),
                currentPageType = ChatbotCurrentPageType.STORE_PAGE,
                assistantType = ChatbotAssistantType.IA_CONV
            )
        )
    }

    fun showStorePicker(show: Boolean) {
        _uiState.value = _uiState.value.copy(showStorePicker = show)
    }

    /**
     * Opens the chosen store through the "store" route instead of reloading this ViewModel in
     * place.
     */
    fun selectStore(store: StoreData) {
        val args = Bundle()
        args.putString("store_id", store.store.siteId)
        deepLinkManager.navigate(
            internalPath = "store",
            arguments = args
        )
    }

    fun openProduct(productUrl: String?) {
        // A null or empty URL is ignored.
        if (productUrl.isNullOrEmpty()) return
        deepLinkManager.open(productUrl.toUri())
    }

}
