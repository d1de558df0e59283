package com.quavitro.conversation.sdk.feature.conversation

/**
 * The visitor's conversation that is still open.
 */
data class OngoingConversation(
    val channel: ConversationChannel,
    val conversationId: String
)
