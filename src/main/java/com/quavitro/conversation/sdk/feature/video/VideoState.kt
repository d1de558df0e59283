package com.quavitro.conversation.sdk.feature.video

/**
 * Whether a conversation's video call is under way.
 */
internal class VideoState private constructor(private val conversationId: String) {

    /** The call of this conversation is running in the video service. */
    fun hasPendingCall(): Boolean =
        VideoService.isRunning && VideoController.active?.credentials?.conversationId == conversationId

    companion object {
        fun forConversation(conversationId: String): VideoState = VideoState(conversationId)
    }
}
