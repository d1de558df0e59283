/*
 * Serves chatbot data by forwarding each network call to the SDK's chatbot repository, mapping
 * inputs to SDK types and passing results through checkResult before mapping them back to local
 * models. Alongside these calls it keeps saved chat state per assistant type in memory, a shared
 * metadata flow, and a tooltip flag stored in the "tooltip" shared preferences. The tooltip flag
 * combines the stored value with the in-memory isFromDeepLink switch, so setting that switch hides
 * the tooltip without changing preferences. Saved states last only as long as this instance and
 * are dropped by clearChatbotStates.
 */
package com.elsavia.data.repo.chatbotRepo

import android.content.Context

import elsavia.core.BLGMobileSDK

import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.utils.putBoolean

import kotlinx.coroutines.flow.MutableStateFlow

class ChatbotRepository(
    private val kmm: BLGMobileSDK,
    private val context: Context,
) : ChatbotInterface {

    private val mockData = ChatbotConstants.MOCK_DATA
    private val prefs = context.getSharedPreferences("tooltip", Context.MODE_PRIVATE)

    var isFromDeepLink = false
    /**
     * Reads true when nothing has been stored yet; the setter still writes to preferences even
     * while isFromDeepLink forces the getter to false.
     */
    var showToolTip: Boolean
        get() = prefs.getBoolean(SHOW_TOOLTIP, true) && !isFromDeepLink
        set(value) = prefs.putBoolean(SHOW_TOOLTIP, value)

    /**
     * Holds one entry per assistant type, so saving again for a type replaces its earlier state.
     */
    private val chatbotStates: MutableMap<ChatbotAssistantType, ChatbotSaveState> = mutableMapOf()
    fun clearChatbotStates() = chatbotStates.clear()

    /**
     * Starts on the home page with the IA_CONV assistant and no pimIds; this class never changes
     * it, so callers emit new values.
     */
    val chatbotMetadata: MutableStateFlow<ChatbotMetadata> =
        MutableStateFlow(
            ChatbotMetadata(
                metadata = ChatbotAssistantMetadata(),
                pimIds = emptyList(),
                currentPageType = ChatbotCurrentPageType.HOME_PAGE,
                assistantType = ChatbotAssistantType.IA_CONV
            )
        )

    override suspend fun createChatbotThread(context: ChatbotCreateThreadInput): ChatbotThreadCreationResponse =
        kmm.chatbotRepository.postThreads(context = context.toBLGCreateThreadInput())
            .checkResult().toLocal()

    override suspend fun getChatbotThreadResume(threadId: String): ChatbotThreadResumeResponse =
        kmm.chatbotRepository.getThreadResume(threadId = threadId).checkResult()
            .toLocalThreadResumeResponse()

    /**
     * A key missing from the mock table raises IllegalArgumentException instead of returning null.
     */
    override fun getMockMessage(key: String): ChatbotMessage = this.mockData[key]
        ?: throw IllegalArgumentException("No mock message found for key: $key")

    override suspend fun postMessage(message: ChatbotPostMessage): ChatbotMessageResponse =
        kmm.chatbotRepository.postMessage(body = message.toBLGPostMessage())
            .checkResult().toLocalMessageResponse()

    override suspend fun getAppointmentAvailabilities(input: ChatbotAppointmentSlotFilter): List<AppointmentDay> =
        kmm.chatbotRepository.getAppointmentAvailabilities(input = input.toBLG())
            .checkResult().map { it.toLocal() }

    override suspend fun addBookAppointment(input: ChatbotBookAppointmentInput): ChatbotBookAppointmentResponse =
        kmm.chatbotRepository.addBookAppointment(input = input.toBLG())
            .checkResult().toLocal()

    override suspend fun addAppointmentChatbotThread(
        thread: String,
        input: AddAppointmentChatbotThreadInput
    ): AddAppointmentChatbotResponse =
        kmm.chatbotRepository.addAppointmentChatbotThread(threadId = thread, input = input.toBLG())
            .checkResult().toLocal()

    override suspend fun patchUserConsent(
        threadId: String,
        input: UpdateUserConsentsChatbotThreadInput
    ): Boolean = kmm.chatbotRepository.patchUserConsent(threadId = threadId, input = input.toBLG())
        .checkResult()

    override suspend fun ratingInteraction(
        params: ChatbotRatingMessage
    ): Boolean = kmm.chatbotRepository.postRatingInteraction(params.toBLG()).checkResult()

    override fun saveChatbotState(state: ChatbotSaveState) {
        // Stores a new ChatbotSaveState built from the same field values under the state's own
        // assistant type.
        chatbotStates[state.chatbotAssistantType] = ChatbotSaveState(
            isVisible = state.isVisible,
            chatbotThreadId = state.chatbotThreadId,
            chatbotAssistantId = state.chatbotAssistantId,
            chatbotMessages = state.chatbotMessages,
            isWaitingForReply = state.isWaitingForReply,
            productList = state.productList,
            canUseChatbot = state.canUseChatbot,
            chatbotAssistantType = state.chatbotAssistantType
        )
    }
    /**
     * Returns null when that type was never saved or clearChatbotStates has run since.
     */
    override fun loadChatbotState(type: ChatbotAssistantType): ChatbotSaveState? =
        chatbotStates[type]


    companion object {
        private const val SHOW_TOOLTIP = "SHOW_TOOLTIP"
    }
}
