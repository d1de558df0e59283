package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.Conversation

interface ConversationSDKController : ConversationController {
    /**
     * Read-only through this interface, but implementations may return different values over time.
     */
    val conversation: Conversation
}
