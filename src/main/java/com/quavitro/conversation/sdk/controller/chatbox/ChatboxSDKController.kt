package com.quavitro.conversation.sdk.controller.chatbox

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxController

/**
 * Conversation controller for chatbox management.
 */
interface ChatboxSDKController : ChatboxController {

    /**
     * Current chatbox configuration.
     */
    fun getChatboxConfiguration(): ChatboxConfiguration

    /**
     * Updates the chat button and its badge.
     */
    fun updateChatButton()
}
