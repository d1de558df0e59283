package elsavia.network.models.chatbot.response

import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.apollo.queries.ResumeChatbotThreadQuery

/**
 * BLGChatbotThreadResumeResponse
 *
 * Purpose :
 * - result of resuming a given conversation thread
 *
 * @param assistantId - id of the assistant of the conversation
 * @param threadId - id of the resumed conversation thread
 * @param summary - summary of the resumed thread
 * @param beginStreamDate - begin date of the stream
 * @param endStreamDate - end date of the stream
 */
data class BLGChatbotThreadResumeResponse(val assistantId: String? = null,
                                          val threadId: String? = null,
                                          val summary: String? = null,
                                          val beginStreamDate: BLGOffsetDateTime? = null,
                                          val endStreamDate: BLGOffsetDateTime? = null) {

    //------------------------------------------
    //region -----> Companion
    //------------------------------------------

    companion object {

        /**
         * BLGChatbotThreadResumeResponse Factory
         *
         * @param response - ResumeChatbotThreadQuery data DTO.
         * @return BLGChatbotThreadResumeResponse Front object.
         */
        fun from(response: ResumeChatbotThreadQuery.Data) = BLGChatbotThreadResumeResponse(
            assistantId = response.resumeChatbotThread.assistantId,
            threadId = response.resumeChatbotThread.threadId,
            summary = response.resumeChatbotThread.summary,
            beginStreamDate = response.resumeChatbotThread.beginStreamDate,
            endStreamDate = response.resumeChatbotThread.endStreamDate
        )
    }

    //endregion
    //------------------------------------------
}
