/*
 * Drives a chat-assistant screen: it keeps one ChatbotUiState in a StateFlow, restores or creates
 * a server conversation thread, sends user messages and appends the replies, and books callback
 * appointments from inside the conversation. Callers first store the screen arguments with
 * saveArgument and then call init. init tracks the screen, fetches the product card and user info,
 * loads the persisted snapshot for the assistant type and, for DURABLIFE when use is allowed,
 * creates a thread. Network work runs in viewModelScope through launchApiRequest, and each call
 * has its own exceptionBlock that either clears loading or waiting flags or only logs. Booking
 * chains validateSlot, getChatbotThreadResume, addBookAppointment and addAppointmentChatbotThread,
 * and ends by posting a local assistant summary, while saveChatbotState writes a snapshot back for
 * later restoration.
 */
package com.elsavia.ui.chatbot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isBundle
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.repo.chatbotRepo.AddAppointmentChatbotThreadInput
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentContent
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentMetadataInput
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentSlotFilter
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentSlotInput
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentSlotType
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentTimeSlot
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentType
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistant
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotBookAppointmentInput
import com.elsavia.data.repo.chatbotRepo.ChatbotConstants
import com.elsavia.data.repo.chatbotRepo.ChatbotContext
import com.elsavia.data.repo.chatbotRepo.ChatbotCreateThreadInput
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageInput
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotCustomerAppointmentInput
import com.elsavia.data.repo.chatbotRepo.ChatbotDevice
import com.elsavia.data.repo.chatbotRepo.ChatbotLocation
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotMessageStatusKind
import com.elsavia.data.repo.chatbotRepo.ChatbotOrigin
import com.elsavia.data.repo.chatbotRepo.ChatbotPostMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotRatingMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.chatbotRepo.ChatbotRole
import com.elsavia.data.repo.chatbotRepo.ChatbotSaveState
import com.elsavia.data.repo.chatbotRepo.ChatbotSupportedContentType
import com.elsavia.data.repo.chatbotRepo.ChatbotTextContent
import com.elsavia.data.repo.chatbotRepo.ChatbotThreadStatus
import com.elsavia.data.repo.chatbotRepo.UpdateUserConsentsChatbotThreadInput
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.launchApiRequest
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Dependencies come from Koin through KoinComponent's inject delegate, so the ViewModel takes no
 * constructor arguments and each dependency is resolved lazily on first use.
 */
class ChatbotViewModel : ViewModel(), KoinComponent {

    /**
     * Used to read the device locale, look up the location and start dial and email activities;
     * those intents set FLAG_ACTIVITY_NEW_TASK because Android requires it when this context is
     * not an Activity.
     */
    private val context: Context by inject()
    private val chatbotRepo: ChatbotRepository by inject()
    private val productRepo: ProductRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val userRepo: UserRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val chatManager: ChatManager by inject()
    /**
     * isChatAccepted is read at each thread creation and each message post to fill allowQuaviTro,
     * so a change takes effect on the next request.
     */
    private val privacyManager: PrivacyManager by inject()

    /**
     * Single source of truth for the screen; internal so code in the same module can write it,
     * while the UI collects the read-only uiState below.
     */
    internal val _uiState = MutableStateFlow(ChatbotUiState())
    val uiState: StateFlow<ChatbotUiState> = _uiState.asStateFlow()

    /**
     * Initializes chatbot state and optionally triggers server-side bootstrapping.
     *
     * For DURABLIFE, we automatically start a thread only when the chatbot is allowed.
     */
    fun init(assistantType: ChatbotAssistantType?, currentPageType: ChatbotCurrentPageType) {
        // The contact page skips this screen-tracking call; every other page type records the
        // assistant screen.
        if (currentPageType != ChatbotCurrentPageType.CONTACT_PAGE) {
            trackingRepo.trackCSQScreen(screenCategory = "IA Conv", screenName = "Assistant IA")
        }
        // getSavCard and getUserInformation launch coroutines and return at once, so their results
        // reach the state later; getSavCard reads pimIds from the state, so saveArgument must have
        // run first for the card to match the product.
        getSavCard()
        getUserInformation()
        // Synchronous, so the thread id and canUseChatbot checked below already reflect the
        // restored snapshot; a null assistantType falls back to IA_CONV.
        loadChatbotStateShared(assistantType ?: ChatbotAssistantType.IA_CONV)
        // Auto-start on open (DurabLife only), but only when allowed.
        if (
            _uiState.value.chatbotThreadId == null &&
            assistantType == ChatbotAssistantType.DURABLIFE &&
            _uiState.value.canUseChatbot
        ) {
            // Reached only when no saved thread exists, the type is DURABLIFE and canUseChatbot
            // was restored as true; other types wait for an explicit startAndLoadChatbot or
            // startChatBot call.
            startChatBot()
        }
    }

    /**
     * Creates a thread only if it does not already exist.
     */
    fun startAndLoadChatbot() {
        // Reloads using assistantType from saveArgument rather than chatbotAssistantType, which
        // also replaces any in-memory messages with the stored snapshot.
        loadChatbotStateShared(_uiState.value.assistantType)
        // A restored thread id means the conversation continues; a new thread is created only when
        // none is stored.
        if (_uiState.value.chatbotThreadId == null) {
            startChatBot()
        }
    }

    fun getUserInformation() {
        viewModelScope.launchApiRequest(
            coroutineName = "getUserInformation",
            exceptionBlock = { throwable -> Timber.w(throwable, "Error while getting user information") }
        ) {
            // A failure is only logged, and userInfo keeps its previous value.
            val response = userRepo.getUserInfo()
            _uiState.update { state -> state.copy(userInfo = response) }
        }
    }

    fun startChatBot() {
        // Set before launching so the UI shows loading at once; the exceptionBlock switches it to
        // ERROR, which also stops saveChatbotState from persisting anything.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "startChatBot",
            exceptionBlock = { throwable ->
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                Timber.w(throwable, "Error while starting chatbot")
            }
        ) {
            // A null location, or either coordinate being null, sends no location at all rather
            // than a partial one.
            val currentLocation = geolocation.getUserLocation(context)
            val currentLatitude = currentLocation?.latitude
            val currentLongitude = currentLocation?.longitude
            // Language code of the first configured locale, for example fr for a French locale; it
            // is sent as the context's local field.
            val userLanguage: String = context.resources.configuration.locales[0].language
            // DURABLIFE enriches the stored metadata with the first pimId and the product card's
            // label and brand. first() throws NoSuchElementException when pimIds is empty, and a
            // null assistantMetadata stays null. Other types send the metadata unchanged.
            val assistantMetadata = if (_uiState.value.chatbotAssistantType == ChatbotAssistantType.DURABLIFE) {
                _uiState.value.assistantMetadata?.copy(
                    pimId = _uiState.value.pimIds.first(),
                    itemName = _uiState.value.savProductCard?.commercialLabel,
                    itemBrand = _uiState.value.savProductCard?.brand
                )
            } else {
                _uiState.value.assistantMetadata
            }
            // Avoid creating a duplicate thread if one exists
            if (_uiState.value.chatbotThreadId != null) {
                // Checked after the suspending location lookup, so a thread that appeared while
                // this coroutine waited is not created twice; the loading flag goes back to IDLE.
                _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
                return@launchApiRequest
            }
            // The thread and assistant ids in the response are needed by every later post, rating,
            // summary and appointment call on this conversation.
            val response = chatbotRepo.createChatbotThread(
                context = ChatbotCreateThreadInput(
                    context = ChatbotContext(
                        origin = ChatbotOrigin.APP,
                        device = ChatbotDevice.MOBILE,
                        location = if (currentLatitude == null || currentLongitude == null) {
                            null
                        } else {
                            ChatbotLocation(lat = currentLatitude, lg = currentLongitude)
                        },
                        local = userLanguage,
                        assistant = ChatbotAssistant(
                            assistantType = _uiState.value.chatbotAssistantType,
                            supportedContentType = ChatbotConstants.LIST_SUPPORT_CONTENT_TYPE,
                            metadata = assistantMetadata
                        )
                    ),
                    currentPage = ChatbotCurrentPageInput(
                        type = _uiState.value.currentPageType,
                        pimIds = _uiState.value.pimIds
                    ),
                    allowQuaviTro = privacyManager.isChatAccepted
                )
            )
            // Replaces the message list with the server's initial messages instead of appending to
            // it.
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                chatbotThreadId = response.threadId,
                chatbotAssistantId = response.assistantId,
                chatbotCreatedAt = response.createdAt,
                chatbotMessages = response.messages,
                isWaitingForReply = false
            )
            // Runs only after the thread id has been stored, because patchUserConsent does nothing
            // without one.
            patchUserConsent()
        }
    }

    fun chatbotCall(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The number must not carry a leading plus, since tel:+ is prepended; ACTION_DIAL only
            // prefills the dialer and places no call.
            data = "tel:+$phoneNumber".toUri()
        }
        context.startActivity(intent)
    }

    /** Fullscreen video */
    fun showFullScreenVideo(url: String) {
        // The URL doubles as the visibility flag: a non-null value shows the player for that URL,
        // and null hides it.
        _uiState.value = _uiState.value.copy(isFullScreenVideoVisible = url)
    }

    fun hideFullScreenVideo() {
        _uiState.value = _uiState.value.copy(isFullScreenVideoVisible = null)
    }

    fun onSendMessage(key: String) {
        // Optimistic local message. Its timestamp id is how the error handler finds it again to
        // clear messageSended.
        val newMessage = ChatbotMessage(
            role = ChatbotRole.USER,
            content = ChatbotTextContent(text = key, allowRating = false),
            createdAt = OffsetDateTime.now(),
            messageId = OffsetDateTime.now().toString(),
            messageSended = true
        )
        // Appended before the request so the user sees the bubble immediately; the thread is
        // marked PAUSE and isWaitingForReply stays true until the reply or the error arrives.
        _uiState.update { state ->
            state.copy(
                chatbotMessages = state.chatbotMessages + newMessage,
                isWaitingForReply = true,
                threadStatus = ChatbotThreadStatus(kind = ChatbotMessageStatusKind.PAUSE)
            )
        }
        // On failure only the optimistic message with the matching id is flagged messageSended =
        // false; the text stays in the list and other messages keep their flags.
        viewModelScope.launchApiRequest(
            coroutineName = "onSendMessage",
            exceptionBlock = { throwable ->
                _uiState.update { state ->
                    state.copy(
                        chatbotMessages = state.chatbotMessages.map { message ->
                            message.copy(messageSended = if (message.messageId == newMessage.messageId) false else message.messageSended)
                        },
                        isWaitingForReply = false
                    )
                }
                Timber.w(throwable, "Error while sending message")
            }
        ) {
            // Thread and assistant ids are read at send time and come from startChatBot or from
            // the restored snapshot.
            val response = chatbotRepo.postMessage(
                ChatbotPostMessage(
                    threadId = "${_uiState.value.chatbotThreadId}",
                    assistantId = "${_uiState.value.chatbotAssistantId}",
                    message = key,
                    currentPage = ChatbotCurrentPageInput(type = _uiState.value.currentPageType, pimIds = _uiState.value.pimIds),
                    allowQuaviTro = privacyManager.isChatAccepted
                )
            )
            val status = response.status
            // Server messages are appended after the optimistic one, and the reply's status
            // replaces PAUSE.
            _uiState.update { state ->
                state.copy(
                    chatbotMessages = state.chatbotMessages + response.messages,
                    isWaitingForReply = false,
                    threadStatus = status
                )
            }
        }
    }

    /**
     * Results are stored per message id, so each message shows its own product list; a repeated
     * call for the same id replaces the earlier entry, and a failure leaves the map unchanged.
     */
    fun findProducts(messageId: String, productIds: List<String>) {
        viewModelScope.launchApiRequest(
            coroutineName = "findProducts",
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while finding product by ID: $productIds")
            }
        ) {
            val result = productRepo.getProductsSummaries(productIds)
            _uiState.update { state ->
                state.copy(productsByMessage = state.productsByMessage + (messageId to result))
            }
        }
    }

    fun goToProduct(product: ProductSummary) {
        // Bundles navigate to the bundle route with only the product id; other products also pass
        // the lead offer id to the product route.
        if (product.isBundle()) {
            val bundle = Bundle()
            bundle.putString("product_id", product.id)
            deepLinkManager.navigate("bundle", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("product_id", product.id)
            bundle.putString("product_offer_id", product.leadOffer.offerId)
            deepLinkManager.navigate("product", bundle)
        }
    }

    fun openUri(uri: String) {
        // Matches a URL whose segment after /invoice/ is F followed by letters, digits or hyphens,
        // optionally with a query string; for example .../invoice/F123456789AB matches, while
        // .../invoice/123 does not.
        val isInvoiceUrl = Regex(".*/invoice/F[0-9A-Za-z][0-9A-Za-z-]*($|\\?.*)").matches(uri)
        if (isInvoiceUrl)
            // Invoices are downloaded as a PDF named from the last ten characters, so
            // .../invoice/F123456789AB gives facture-23456789AB; every other URI opens through the
            // deep-link manager.
            deepLinkManager.downloadPdf(uri, "facture-${uri.takeLast(10)}")
        else
            deepLinkManager.open(uri.toUri())
    }

    fun saveChatbotState() {
        // IA_CONV persists the whole conversation so it can be resumed later; nothing is saved
        // while apiState is ERROR, and types other than IA_CONV and DURABLIFE are not saved.
        if (_uiState.value.apiState != ApiState.ERROR && _uiState.value.chatbotAssistantType == ChatbotAssistantType.IA_CONV) {
            chatbotRepo.saveChatbotState(
                state = ChatbotSaveState(
                    isVisible = _uiState.value.isVisible,
                    chatbotThreadId = _uiState.value.chatbotThreadId,
                    chatbotAssistantId = _uiState.value.chatbotAssistantId,
                    chatbotMessages = _uiState.value.chatbotMessages,
                    isWaitingForReply = _uiState.value.isWaitingForReply,
                    isFullScreenVideoVisible = _uiState.value.isFullScreenVideoVisible,
                    productList = _uiState.value.productList,
                    canUseChatbot = _uiState.value.canUseChatbot,
                    chatbotAssistantType = _uiState.value.chatbotAssistantType
                )
            )
        } else if (_uiState.value.apiState != ApiState.ERROR && _uiState.value.chatbotAssistantType == ChatbotAssistantType.DURABLIFE) {
            // DURABLIFE passes only visibility, permission and type; thread, messages and products
            // are left to ChatbotSaveState's defaults.
            chatbotRepo.saveChatbotState(
                state = ChatbotSaveState(
                    isVisible = _uiState.value.isVisible,
                    canUseChatbot = _uiState.value.canUseChatbot,
                    chatbotAssistantType = _uiState.value.chatbotAssistantType
                )
            )
        }
    }

    /**
     * Loads persisted chatbot flags and conversation snapshot from storage.
     */
    fun loadChatbotStateShared(assistantType: ChatbotAssistantType) {
        // Runs synchronously on the caller's thread, so LOADING is replaced by IDLE within the
        // same call.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        val savedState = chatbotRepo.loadChatbotState(assistantType)
        // A missing snapshot resets to defaults: hidden, no thread, no messages, not waiting and
        // canUseChatbot false. Fields set by saveArgument, such as pimIds and assistantType, are
        // kept by copy.
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            isVisible = savedState?.isVisible ?: false,
            chatbotAssistantType = assistantType,
            chatbotThreadId = savedState?.chatbotThreadId,
            chatbotAssistantId = savedState?.chatbotAssistantId,
            chatbotMessages = savedState?.chatbotMessages ?: emptyList(),
            isWaitingForReply = savedState?.isWaitingForReply ?: false,
            isFullScreenVideoVisible = savedState?.isFullScreenVideoVisible,
            productList = savedState?.productList,
            canUseChatbot = savedState?.canUseChatbot ?: false
        )
    }

    fun showConsentBottomSheet() {
        _uiState.value = _uiState.value.copy(showConsentBottomSheet = true)
    }

    fun hideConsentBottomSheet() {
        _uiState.value = _uiState.value.copy(showConsentBottomSheet = false)
    }

    /**
     * Changes only memory; the value reaches storage on the next saveChatbotState call.
     */
    fun updateCanUseChatbot(canUseChatbot: Boolean) {
        _uiState.value = _uiState.value.copy(canUseChatbot = canUseChatbot)
    }

    fun showLegalBottomSheet() {
        _uiState.value = _uiState.value.copy(showLegalBottomSheet = true)
    }

    fun hideLegalBottomSheet() {
        _uiState.value = _uiState.value.copy(showLegalBottomSheet = false)
    }

    fun openEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        context.startActivity(intent)
    }

    fun openMoreInformationUri() {
        val uri = "https://www.retailer.example/evenement/infos-legales#ong-private".toUri()
        deepLinkManager.open(uri)
    }

    /**
     * patchUserConsent inverts this flag into userConsent, so selecting opposition sends false.
     */
    fun updateConsentChoice(userOppositionChoice: Boolean) {
        _uiState.value = _uiState.value.copy(isOppositionSelected = userOppositionChoice)
    }

    fun showDSBottomSheetSlot(showDSBottomSheetSlot: Boolean) {
        _uiState.value = _uiState.value.copy(showDSBottomSheetSlot = showDSBottomSheetSlot)
    }

    fun chatbotMessageSlot(appointmentSumup: String) {
        // Local assistant message with rating allowed; its id is the local time string, separate
        // from server ids. Clearing isWaitingForReply below ends the waiting state that
        // validateSlot set.
        val newMessage = ChatbotMessage(
            role = ChatbotRole.ASSISTANT,
            content = ChatbotTextContent(
                text = appointmentSumup,
                allowRating = true,
                contentType = ChatbotSupportedContentType.TEXT
            ),
            createdAt = OffsetDateTime.now(),
            messageId = LocalDateTime.now().toString()
        )
        _uiState.update { state ->
            state.copy(
                chatbotMessages = state.chatbotMessages + newMessage,
                isWaitingForReply = false
            )
        }
    }

    fun patchUserConsent() {
        // Does nothing when no thread exists; isOppositionSelected is read when the coroutine
        // runs, and a failure is only logged.
        _uiState.value.chatbotThreadId?.let { threadId ->
            viewModelScope.launchApiRequest(
                coroutineName = "patchUserConsent",
                exceptionBlock = { throwable ->
                    Timber.w(throwable, "Error while updating user consent")
                }
            ) {
                chatbotRepo.patchUserConsent(
                    threadId = threadId,
                    input = UpdateUserConsentsChatbotThreadInput(
                        userConsent = !_uiState.value.isOppositionSelected
                    )
                )
                Timber.i("User consent updated successfully")
            }
        }
    }

    fun saveArgument(
        assistantMetadata: ChatbotAssistantMetadata?,
        pimIds: List<String>,
        assistantType: ChatbotAssistantType,
        currentPageType: ChatbotCurrentPageType,
        buyingDate: String?
    ) {
        // Must run before init or startAndLoadChatbot, because startChatBot, getSavCard and
        // booking read these values from the state instead of taking arguments; buyingDate is
        // stored as savProductBuyingDate.
        _uiState.value = _uiState.value.copy(
            assistantMetadata = assistantMetadata,
            pimIds = pimIds,
            assistantType = assistantType,
            currentPageType = currentPageType,
            savProductBuyingDate = buyingDate
        )
    }

    fun saveAppointmentContentData(appointmentContent: ChatbotAppointmentContent) {
        // Holds the type, mode, phone number, folder id and product id that the availability
        // lookup and booking read later.
        _uiState.value = _uiState.value.copy(appointmentContentData = appointmentContent)
    }

    fun getAvailabilityAppointment() {
        viewModelScope.launchApiRequest(
            coroutineName = "getAppointmentAvailability",
            exceptionBlock = { throwable -> Timber.w(throwable, "Error while getting appointment availability") }
        ) {
            // Searches slots from the current UTC instant; a missing mode sends an empty list, and
            // a missing or SELLER type maps to UNKNOWN__.
            val response = chatbotRepo.getAppointmentAvailabilities(
                ChatbotAppointmentSlotFilter(
                    startDate = OffsetDateTime.now(ZoneOffset.UTC),
                    type = mapAppointmentType(_uiState.value.appointmentContentData?.additionalData?.type),
                    modes = _uiState.value.appointmentContentData?.additionalData?.mode?.let { listOf(it) } ?: emptyList()
                )
            )
            // The state update is made on the main dispatcher.
            withContext(Dispatchers.Main) {
                _uiState.update { state -> state.copy(appointmentDay = response) }
            }
        }
    }

    /** Builds booking payload and optionally attaches a final chatbot summary (`threadResume`). */
    private fun createBookAppointmentInput(slot: ChatbotAppointmentTimeSlot, threadResume: String?): ChatbotBookAppointmentInput {
        // The phone number becomes an empty string when absent; the slot's first mode is used, so
        // a slot with no modes makes first() throw.
        return ChatbotBookAppointmentInput(
            customer = ChatbotCustomerAppointmentInput(
                phoneNumber = _uiState.value.appointmentContentData?.additionalData?.phoneNumber.orEmpty()
            ),
            metadata = ChatbotAppointmentMetadataInput(
                externalFolderId = _uiState.value.appointmentContentData?.additionalData?.externalFolderId,
                productId = _uiState.value.appointmentContentData?.additionalData?.productId,
                appointmentReason = threadResume
            ),
            slot = ChatbotAppointmentSlotInput(
                mode = slot.modes.first(),
                slotId = slot.id,
                type = slot.type
            )
        )
    }

    fun validateSlot(slot: ChatbotAppointmentTimeSlot) {
        // Both flags stay set until the summary message is posted or a step fails.
        _uiState.update { state -> state.copy(isWaitingForReply = true, isLoading = true) }
        viewModelScope.launchApiRequest(
            coroutineName = "validateSlot",
            exceptionBlock = { throwable ->
                _uiState.update { state -> state.copy(isWaitingForReply = false, isLoading = false) }
                Timber.w(throwable, "Error while validating slot")
            }
        ) {
            // Returns null on failure, so booking still goes ahead with no appointment reason.
            val threadResume = getChatbotThreadResume()
            val input = createBookAppointmentInput(slot, threadResume)
            val response = chatbotRepo.addBookAppointment(input)
            // Success chains into the thread appointment call; a refused booking only clears the
            // flags and posts no message.
            if (response.isSuccess) {
                addAppointmentChatbotThread(slot)
            } else {
                withContext(Dispatchers.Main) {
                    _uiState.update { state -> state.copy(isWaitingForReply = false, isLoading = false) }
                }
            }
        }
    }

    /** After a successful booking, persists a chatbot appointment summary and posts a local message. */
    fun addAppointmentChatbotThread(slot: ChatbotAppointmentTimeSlot) {
        // Finds the day whose periods contain this slot id and formats it in French as weekday,
        // two-digit day and month name; if no day holds the slot, dateFormatted is null.
        val dateFormatted = _uiState.value.appointmentDay
            ?.firstOrNull { day -> day.periods.any { period -> period.slots.any { slotResource -> slotResource.id == slot.id } } }
            ?.date
            ?.format(DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRENCH))

        // Times use 24-hour HH:mm, so a slot from 9:00 to 9:30 gives a description ending in 09:00
        // à 09:30.
        val startTime = slot.startTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.FRENCH))
        val endTime = slot.endTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.FRENCH))
        viewModelScope.launchApiRequest(
            coroutineName = "addAppointmentChatbotThread",
            exceptionBlock = { throwable ->
                _uiState.update { state -> state.copy(isWaitingForReply = false, isLoading = false) }
                Timber.w(throwable, "Error while sending message")
            }
        ) {
            // A missing phone number, product label or folder id is sent as an empty string.
            val response = chatbotRepo.addAppointmentChatbotThread(
                thread = "${_uiState.value.chatbotThreadId}",
                input = AddAppointmentChatbotThreadInput(
                    appointmentDescription = "$dateFormatted - $startTime à $endTime",
                    phoneNumber = _uiState.value.appointmentContentData?.additionalData?.phoneNumber ?: "",
                    productName = _uiState.value.savProductCard?.commercialLabel ?: "",
                    externalFolderId = _uiState.value.appointmentContentData?.additionalData?.externalFolderId ?: ""
                )
            )
            // Closes the slot sheet and then posts the server's summary; chatbotMessageSlot clears
            // isWaitingForReply, and the next line clears isLoading.
            showDSBottomSheetSlot(false)
            chatbotMessageSlot(appointmentSumup = response.appointmentSumup)
            _uiState.update { state -> state.copy(isLoading = false) }
        }
    }

    /**
     * Retrieves a concise summary of the current thread and updates UI state.
     */
    suspend fun getChatbotThreadResume(): String? {
        // Both the fetch and the state update are wrapped, and any Exception from either is logged
        // and turned into null instead of reaching the caller.
        return try {
            val chatbotThreadResume = chatbotRepo.getChatbotThreadResume("${_uiState.value.chatbotThreadId}")
            return try {
                // Stores the summary in state as well as returning it.
                _uiState.update { state -> state.copy(chatbotThreadResume = chatbotThreadResume.summary) }
                chatbotThreadResume.summary
            } catch (exception: Exception) {
                Timber.w(exception, "Error while getting chatbot thread resume")
                null
            }
        } catch (exception: Exception) {
            Timber.w(exception, "Error while getting chatbot thread resume")
            null
        }
    }

    /**
     * SELLER and null both map to UNKNOWN__, as does any value not listed.
     */
    fun mapAppointmentType(type: ChatbotAppointmentType?): ChatbotAppointmentSlotType {
        return when (type) {
            ChatbotAppointmentType.CUSTOMER_COACH -> ChatbotAppointmentSlotType.CUSTOMER_COACH
            ChatbotAppointmentType.TECHNO_COACH -> ChatbotAppointmentSlotType.TECHNO_COACH
            ChatbotAppointmentType.SELLER -> ChatbotAppointmentSlotType.UNKNOWN__
            else -> ChatbotAppointmentSlotType.UNKNOWN__
        }
    }

    fun getSavCard() {
        viewModelScope.launchApiRequest(
            coroutineName = "getSavCard",
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while finding product by ID: ")
            }
        ) {
            // Uses the pimIds held when the coroutine runs; the first summary becomes the product
            // card, or null when the list is empty, and a failure is only logged.
            val response = productRepo.getProductsSummaries(_uiState.value.pimIds)
            withContext(Dispatchers.Main) {
                _uiState.update { state -> state.copy(savProductCard = response.firstOrNull()) }
            }
        }
    }

    fun openQuaviTro(
        chatRule: String,
        activity: ComponentActivity?,
        prefill: String?,
        displayWarning: Boolean
    ) {
        // A null activity makes this a no-op. chatRule must be a UUID string, since
        // UUID.fromString throws IllegalArgumentException otherwise; the dialog opening is handed
        // to whenEnabled as a block.
        activity?.let {
            chatManager.whenEnabled(UUID.fromString(chatRule)) {
                chatManager.openChatDialog(
                    activity = it,
                    prefill = prefill,
                    displayWarning = displayWarning
                )
            }
        }
    }

    fun showPdf(pdf: String) {
        // The download event is recorded before display, and the display step is skipped when no
        // displayer is set.
        trackingRepo.trackEventAPIPerformance(eventType = PerformancePaymentEventType.DOCUMENT_DOWNLOAD)
        deepLinkManager.displayer?.displayPdf(pdf.toUri())
    }

    /**
     * This and the tracking methods below send fixed page and click names and change no UI state.
     */
    fun trackChatbotIsDisplay() {
        trackingRepo.trackScreenView(Page.Chatbot)
    }

    fun trackPopinUseChatbot() {
        trackingRepo.trackScreenView(Page.ChatbotPopIn)
    }

    fun trackCTAMoreInformation() {
        trackingRepo.trackClickNavigation(
            source = Page.ChatbotPopIn,
            clickName = "clic_en_savoir_plus"
        )
    }

    fun trackPopinMoreInformation() {
        trackingRepo.trackScreenView(Page.ChatbotPopInMoreInfo)
        trackingRepo.trackCSQScreen(
            screenCategory = "IA Conv",
            screenName = "Assistant IA - en savoir plus"
        )
    }

    fun trackCTAStartChatbotSession() {
        trackingRepo.trackClickNavigation(
            source = Page.ChatbotPopIn,
            clickName = "clic_commencer_a_utiliser"
        )
    }

    fun trackLegalInformation() {
        trackingRepo.trackClickNavigation(
            source = Page.Chatbot,
            clickName = "clic_informations_legales"
        )
    }

    fun trackPopinOpposition() {
        trackingRepo.trackScreenView(Page.ChatbotPopinOpposition)
        trackingRepo.trackCSQScreen(
            screenCategory = "IA Conv",
            screenName = "Assistant IA - exercice du droit à l'opposition"
        )
    }

    fun trackCTAOpposition() {
        trackingRepo.trackClickNavigation(
            source = Page.ChatbotPopinOpposition,
            clickName = "clic_envoyer_droit_opposition"
        )
    }

    fun trackErrorPage() {
        trackingRepo.trackScreenView(Page.ChatbotErrorPage)
    }

    /**
     * The three escalation trackers share clic_escalade_a_un_humain as clickName and differ only
     * in their label.
     */
    fun trackAppointment() {
        trackingRepo.trackClickNavigation(
            source = Page.Chatbot,
            clickName = "clic_escalade_a_un_humain",
            label = "me_faire_rappeler"
        )
    }

    fun trackCall3011() {
        trackingRepo.trackClickNavigation(
            source = Page.Chatbot,
            clickName = "clic_escalade_a_un_humain",
            label = "appeller_le_sav_maitenant"
        )
    }

    fun trackQuaviTro() {
        trackingRepo.trackClickNavigation(
            source = Page.Chatbot,
            clickName = "clic_escalade_a_un_humain",
            label = "chatter_avec_un_technicien"
        )
    }

    fun ratingMessage(messageId: String, isLiked: Boolean) {
        viewModelScope.launchApiRequest(
            coroutineName = "ratingMessage",
            exceptionBlock = { throwable -> Timber.w(throwable, "Error while rating message") }
        ) {
            // The rating is 1 for liked and 0 otherwise; the local reaction is recorded only after
            // this call succeeds, so a failed rating leaves the message unmarked.
            chatbotRepo.ratingInteraction(
                params = ChatbotRatingMessage(
                    threadId = "${_uiState.value.chatbotThreadId}",
                    messageId = messageId,
                    rating = if (isLiked) 1 else 0
                )
            )
            addReactionToMessage(messageId, if (isLiked) Reaction.LIKE else Reaction.DISLIKE)
        }
    }

    fun addReactionToMessage(messageId: String, reaction: Reaction) {
        // Map plus replaces any earlier reaction for the same id, so rating a message twice keeps
        // the last choice.
        _uiState.value = _uiState.value.copy(
            reactionMessageState = _uiState.value.reactionMessageState + (messageId to reaction)
        )
    }
}
