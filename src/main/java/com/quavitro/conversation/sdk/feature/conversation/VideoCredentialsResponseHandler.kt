package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.utility.postEvent
import kotlinx.coroutines.CoroutineScope

// Hands the video credentials to the controller, or posts a creation error when the request failed
internal class VideoCredentialsResponseHandler(
    private val response: ApiResponse<*>,
    private val controller: ConversationControllerImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any response that is not Success posts a ConversationCreationError on the given scope,
        // whatever the cause.
        if (response is ApiResponse.Success<*>) {
            // Throws ClassCastException if the Success data is not VideoCredentials.
            controller.notifyPickUp(response.data as VideoCredentials)
        } else {
            scope.postEvent(VideoEvent.ConversationCreationError())
        }
    }
}
