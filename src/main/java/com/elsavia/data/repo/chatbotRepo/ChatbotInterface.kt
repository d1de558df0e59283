/*
 * Declares the chatbot data operations: suspend calls for threads, consents, appointment slots and
 * booking, ratings and message posting, plus non-suspending saving and loading of
 * per-assistant-type state and lookup of mock messages by key.
 */
package com.elsavia.data.repo.chatbotRepo

interface ChatbotInterface {
    /**
     * The result is nullable, unlike thread creation, so callers must handle a null resume.
     */
    suspend fun getChatbotThreadResume(threadId: String): ChatbotThreadResumeResponse?
    suspend fun createChatbotThread(context: ChatbotCreateThreadInput): ChatbotThreadCreationResponse
    suspend fun patchUserConsent(threadId: String, input: UpdateUserConsentsChatbotThreadInput): Boolean
    suspend fun getAppointmentAvailabilities(input: ChatbotAppointmentSlotFilter): List<AppointmentDay>
    suspend fun addAppointmentChatbotThread(
        thread: String,
        input: AddAppointmentChatbotThreadInput
    ): AddAppointmentChatbotResponse
    suspend fun ratingInteraction(
        params: ChatbotRatingMessage
    ): Boolean
    suspend fun postMessage(
        message: ChatbotPostMessage
    ): ChatbotMessageResponse
    suspend fun addBookAppointment(
        input: ChatbotBookAppointmentInput
    ): ChatbotBookAppointmentResponse
    /**
     * Not a suspend function, so it can be called outside coroutines; the saved state is read back
     * through loadChatbotState.
     */
    fun saveChatbotState(
        state: ChatbotSaveState
    )
    /**
     * State is looked up per assistant type; null when none was saved for it.
     */
    fun loadChatbotState(
        type: ChatbotAssistantType
    ): ChatbotSaveState?
    fun getMockMessage(key: String): ChatbotMessage
}
