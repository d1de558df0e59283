package com.quavitro.conversation.sdk.feature.chatbox

import com.quavitro.conversation.sdk.feature.conversation.SdkMessage

/**
 * What the conversation controller tells the chatbox on screen.
 */
internal interface ChatboxViewCallback {
    fun addMessage(message: SdkMessage)

    fun updateMessage(message: SdkMessage)

    fun showMessageReceived(message: SdkMessage)

    fun showMessageFailed(message: SdkMessage)

    /** The messages changed; scrollDown brings the last one into view. */
    fun refreshMessages(scrollDown: Boolean)

    /** The conversation history is loaded. */
    fun onConversationLoaded()

    fun showError(throwable: Throwable)

    fun showConnectionError(throwable: Throwable)

    fun showSatisfactionError(error: Throwable)

    fun showFileTooLarge()

    fun showVisitorBlocked()

    /** The agent started a video escalation. */
    fun startEscalation(correlationId: String)

    /** Whether the visitor can write: the GDPR consent is given and no survey step blocks it. */
    fun updateChatAvailability(isGdprConsentSatisfied: Boolean, isChatEnabled: Boolean)

    fun updateFileUploadAccess(allowed: Boolean)
}
