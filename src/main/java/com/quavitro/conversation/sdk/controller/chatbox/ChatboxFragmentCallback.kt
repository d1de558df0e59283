package com.quavitro.conversation.sdk.controller.chatbox

import com.quavitro.conversation.ui.models.Message

/**
 * Callbacks from the conversation layer to the chatbox screen. localMessageUpdate defaults
 * fromProactiveBot to false, so a caller that passes nothing reports an ordinary local change
 * rather than one from the proactive bot.
 */
interface ChatboxFragmentCallback {

    /**
     * Called when an error occurs with the conversation
     *
     * @param throwable The error that was raised
     */
    fun onConversationError(throwable: Throwable)

    /**
     * Called when a message is received
     *
     * @param message The received message
     */
    fun messageReceived(message: Message)

    /**
     * Called when the local conversation message has changed
     */
    fun localMessageUpdate(fromProactiveBot: Boolean = false)

    /**
     * Called when a message is sent
     *
     * @param message The message that was sent
     */
    fun messageSent(message: Message)

    /**
     * Called when a message is being sent
     *
     * @param message The message that is being sent
     */
    fun messageSending(message: Message)

    /**
     * Called when the consent could not be sent.
     *
     * @param error The error that occured
     */
    fun consentNotSent(error: Throwable)

    /**
     * Called when an attachment upload failed because file size is over limit
     */
    fun fileSizeIsOverLimit()

    /**
     * Called when a message failed to be sent
     *
     * @param message The message that failed to be sent
     */
    fun messageNotSent(message: Message)

    /**
     * Called when a conversation is received with GDPR
     */
    fun conversationReceivedWithGdpr()
}
