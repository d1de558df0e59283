/*
 * Implements IChatbotRepository on top of one ApolloClient, turning chatbot threads, messages,
 * ratings, consents and appointment booking into GraphQL queries and mutations. Each method
 * converts its domain input into a generated Apollo input, runs the call inside
 * executeApolloQuery, and then uses mapCatching to turn the response data into a BLG model. The
 * class keeps no state apart from the client, so its methods do not depend on each other or on
 * call order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.chatbot.request.BLGAddAppointmentChatbotThreadInput
import elsavia.network.models.chatbot.request.BLGChatbotAppointmentSlotFilter
import elsavia.network.models.chatbot.request.BLGChatbotBookAppointmentInput
import elsavia.network.models.chatbot.request.BLGChatbotPostMessage
import elsavia.network.models.chatbot.request.BLGChatbotRatingMessage
import elsavia.network.models.chatbot.request.BLGChatbotRatingThread
import elsavia.network.models.chatbot.request.BLGCreateChatbotThreadInput
import elsavia.network.models.chatbot.request.BLGUpdateUserConsentsChatbotThreadInput
import elsavia.network.models.chatbot.request.toAddAppointmentChatbotThreadInput
import elsavia.network.models.chatbot.request.toChatbotAppointmentSlotFilter
import elsavia.network.models.chatbot.request.toChatbotBookAppointmentInput
import elsavia.network.models.chatbot.request.toUpdateUserConsentsChatbotThreadInput
import elsavia.network.models.chatbot.response.BLGAddAppointmentChatbotResponse
import elsavia.network.models.chatbot.response.BLGAppointmentDay
import elsavia.network.models.chatbot.response.BLGChatbotBookAppointmentResponse
import elsavia.network.models.chatbot.response.BLGChatbotMessageResponse
import elsavia.network.models.chatbot.response.BLGChatbotThread
import elsavia.network.models.chatbot.response.BLGChatbotThreadCreationResponse
import elsavia.network.models.chatbot.response.BLGChatbotThreadResumeResponse
import elsavia.network.repositories.interfaces.IChatbotRepository
import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.AddAppointmentToChatbotThreadMutation
import com.elsavia.apollo.queries.AddBookAppointmentMutation
import com.elsavia.apollo.queries.CreateChatbotThreadMutation
import com.elsavia.apollo.queries.GetAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.GetChatbotThreadQuery
import com.elsavia.apollo.queries.PostChatbotMessageMutation
import com.elsavia.apollo.queries.RateChatbotMessageMutation
import com.elsavia.apollo.queries.RateChatbotThreadMutation
import com.elsavia.apollo.queries.ResumeChatbotThreadQuery
import com.elsavia.apollo.queries.UpdateUserConsentChatbotThreadMutation

/**
 * The injected ApolloClient is shared by every call.
 */
class ChatbotRepository(private val apolloClient: ApolloClient) : IChatbotRepository {
    /**
     * The result type is nullable because BLGChatbotThread.from decides the outcome and may yield
     * no thread.
     */
    override suspend fun getThread(threadId: String): BLGResult<BLGChatbotThread?> = executeApolloQuery {
        apolloClient.query(GetChatbotThreadQuery(threadId)).execute()
    }.mapCatching { BLGChatbotThread.from(it) }

    override suspend fun getThreadResume(threadId: String): BLGResult<BLGChatbotThreadResumeResponse> = executeApolloQuery {
        apolloClient.query(ResumeChatbotThreadQuery(threadId)).execute()
    }.mapCatching { BLGChatbotThreadResumeResponse.from(it) }

    /**
     * Only the chatbotThreadFragment of the createChatbotThread payload reaches
     * BLGChatbotThreadCreationResponse; other fields in the payload are dropped.
     */
    override suspend fun postThreads(context: BLGCreateChatbotThreadInput): BLGResult<BLGChatbotThreadCreationResponse> =
        executeApolloQuery {
            apolloClient.mutation(CreateChatbotThreadMutation(context.toCreateChatbotThreadInput())).execute()
        }.mapCatching { BLGChatbotThreadCreationResponse.from(it.createChatbotThread.chatbotThreadFragment) }

    /**
     * The mutation returns the thread fragment rather than a single message, and
     * BLGChatbotMessageResponse is built from that whole fragment.
     */
    override suspend fun postMessage(body: BLGChatbotPostMessage): BLGResult<BLGChatbotMessageResponse> =
        executeApolloQuery {
            apolloClient.mutation(PostChatbotMessageMutation(body.toChatbotPostMessageInput())).execute()
        }.mapCatching { BLGChatbotMessageResponse.from(it.postChatbotMessage.chatbotThreadFragment) }

    /**
     * The input model's own converter builds the whole mutation object, so no mutation class is
     * named here; the success value is the rateChatbotMessage Boolean from the response.
     */
    override suspend fun postRatingInteraction(params: BLGChatbotRatingMessage): BLGResult<Boolean> =
        executeApolloQuery {
            apolloClient.mutation(params.toChatbotRatingMessageInput()).execute()
        }.mapCatching { it.rateChatbotMessage }

    /**
     * Like postRatingInteraction, the params build the mutation, and the result is the
     * rateChatbotThread Boolean.
     */
    override suspend fun postRatingThread(params: BLGChatbotRatingThread): BLGResult<Boolean> = executeApolloQuery {
        apolloClient.mutation(params.toChatbotRatingThreadInput()).execute()
    }.mapCatching { it.rateChatbotThread }

    /**
     * The thread id is sent as its own mutation argument, separate from the converted consent
     * input, and the returned Boolean is passed through unchanged.
     */
    override suspend fun patchUserConsent(
        threadId: String,
        input: BLGUpdateUserConsentsChatbotThreadInput
    ): BLGResult<Boolean> = executeApolloQuery {
        apolloClient.mutation(
            UpdateUserConsentChatbotThreadMutation(
                threadId,
                input.toUpdateUserConsentsChatbotThreadInput()
            )
        ).execute()
    }.mapCatching { it.updateUserConsentsChatbotThread }

    /**
     * Each returned availability day maps to one BLGAppointmentDay in the same order, so an empty
     * availability list gives an empty result.
     */
    override suspend fun getAppointmentAvailabilities(input: BLGChatbotAppointmentSlotFilter): BLGResult<List<BLGAppointmentDay>> =
        executeApolloQuery {
            apolloClient.query(GetAppointmentAvailabilitiesQuery(input.toChatbotAppointmentSlotFilter())).execute()
        }.mapCatching { response -> response.appointmentAvailabilities.map { BLGAppointmentDay.from(it) } }

    /**
     * The response model is built directly from the bookAppointment errors and isSuccess fields
     * rather than through a from factory, so booking failures reported by the server arrive as
     * data inside a result that still carries a value.
     */
    override suspend fun addBookAppointment(input: BLGChatbotBookAppointmentInput): BLGResult<BLGChatbotBookAppointmentResponse> =
        executeApolloQuery {
            apolloClient.mutation(AddBookAppointmentMutation(input.toChatbotBookAppointmentInput())).execute()
        }.mapCatching { BLGChatbotBookAppointmentResponse(it.bookAppointment.errors, it.bookAppointment.isSuccess) }

    /**
     * Attaches an appointment to an existing thread. The thread is named by threadId, and the
     * result is built from the addAppointmentChatbotFragment only.
     */
    override suspend fun addAppointmentChatbotThread(threadId: String, input: BLGAddAppointmentChatbotThreadInput):
            BLGResult<BLGAddAppointmentChatbotResponse> = executeApolloQuery {
        apolloClient.mutation(
            AddAppointmentToChatbotThreadMutation(
                threadId,
                input.toAddAppointmentChatbotThreadInput()
            )
        ).execute()
    }.mapCatching { BLGAddAppointmentChatbotResponse.from(it.addAppointmentChatbotThread.addAppointmentChatbotFragment) }
}
