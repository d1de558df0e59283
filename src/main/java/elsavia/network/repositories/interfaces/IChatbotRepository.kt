/*
 * Declares the chatbot contract as suspend calls returning BLGResult. It covers creating a thread,
 * reading the thread or its resume, posting messages, rating a message or a whole thread, and
 * updating consent. It also covers searching and booking appointment slots. Thread creation
 * returns a BLGChatbotThreadCreationResponse, and the thread-scoped calls then take that thread's
 * id as a String.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.chatbot.request.BLGAddAppointmentChatbotThreadInput
import elsavia.network.models.chatbot.request.BLGChatbotAppointmentSlotFilter
import elsavia.network.models.chatbot.request.BLGChatbotBookAppointmentInput
import elsavia.network.models.chatbot.request.BLGChatbotPostMessage
import elsavia.network.models.chatbot.request.BLGChatbotRatingMessage
import elsavia.network.models.chatbot.request.BLGChatbotRatingThread
import elsavia.network.models.chatbot.request.BLGCreateChatbotThreadInput
import elsavia.network.models.chatbot.request.BLGUpdateUserConsentsChatbotThreadInput
import elsavia.network.models.chatbot.response.BLGAddAppointmentChatbotResponse
import elsavia.network.models.chatbot.response.BLGAppointmentDay
import elsavia.network.models.chatbot.response.BLGChatbotBookAppointmentResponse
import elsavia.network.models.chatbot.response.BLGChatbotMessageResponse
import elsavia.network.models.chatbot.response.BLGChatbotThread
import elsavia.network.models.chatbot.response.BLGChatbotThreadCreationResponse
import elsavia.network.models.chatbot.response.BLGChatbotThreadResumeResponse

interface IChatbotRepository {
    suspend fun postThreads(context: BLGCreateChatbotThreadInput): BLGResult<BLGChatbotThreadCreationResponse>

    /**
     * A thread lookup may succeed with null, while getThreadResume always yields a non-null
     * response on success.
     */
    suspend fun getThread(threadId: String): BLGResult<BLGChatbotThread?>

    suspend fun getThreadResume(threadId: String): BLGResult<BLGChatbotThreadResumeResponse>

    suspend fun postMessage(body: BLGChatbotPostMessage): BLGResult<BLGChatbotMessageResponse>

    /**
     * Rating works at two levels: one interaction through BLGChatbotRatingMessage, or a whole
     * thread through BLGChatbotRatingThread. Both report only a Boolean.
     */
    suspend fun postRatingInteraction(params: BLGChatbotRatingMessage): BLGResult<Boolean>

    suspend fun postRatingThread(params: BLGChatbotRatingThread): BLGResult<Boolean>

    /**
     * The thread id travels separately from the consent payload, so the same input type can be
     * applied to any thread.
     */
    suspend fun patchUserConsent(threadId: String, input: BLGUpdateUserConsentsChatbotThreadInput): BLGResult<Boolean>

    /**
     * Slots come back grouped as a list of BLGAppointmentDay, and an empty list is a valid
     * successful answer.
     */
    suspend fun getAppointmentAvailabilities(input: BLGChatbotAppointmentSlotFilter): BLGResult<List<BLGAppointmentDay>>

    /**
     * This call attaches an appointment to a given thread, while addBookAppointment below takes no
     * threadId and books from its input alone.
     */
    suspend fun addAppointmentChatbotThread(
        threadId: String, input: BLGAddAppointmentChatbotThreadInput
    ): BLGResult<BLGAddAppointmentChatbotResponse>

    suspend fun addBookAppointment(
        input: BLGChatbotBookAppointmentInput
    ): BLGResult<BLGChatbotBookAppointmentResponse>
}
