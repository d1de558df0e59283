/*
 * With a current conversation, it requests video credentials for that conversation and visitor
 * inside QuaviTroSDK.ioSdkScope, then passes the response to VideoCredentialsResponseHandler. That
 * handler either notifies pick-up or posts a creation error. Without a current conversation, it
 * asks the controller to create one. Each value is cast to StartConversation, so any other input
 * throws.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import kotlinx.coroutines.flow.FlowCollector

// Starts the video flow of the ongoing conversation, or a new conversation when there is none
internal class StartConversationHandler(
    private val controller: ConversationControllerImpl
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val event = value as VideoEvent.StartConversation
        controller.log(Logger.Level.VERBOSE, "StartConversation", null)

        val conversation: OngoingConversation? =
            controller.currentConversation
        if (conversation != null) {
            conversation.apply {
                val conversationId = this.conversationId
                val visitorId = event.visitorId
                controller.log(Logger.Level.VERBOSE, "startVideoFlow", null)
                QuaviTroSDK.ioSdkScope startVideoFlow@{
                    val response: ApiResponse<*> =
                        controller.graphQLApi.getVideoConversationCredentials(
                            conversationId,
                            visitorId.orEmpty()
                        )
                    // The block's own scope is passed in, so a creation error is posted from that
                    // scope.
                    VideoCredentialsResponseHandler(response, controller)(this@startVideoFlow)
                }
            }
            // Returning here means an existing conversation never also triggers
            // createConversation.
            return
        }
        controller.createConversation()
    }
}
