package com.quavitro.conversation.sdk.feature.chatbox

import androidx.annotation.Keep

/**
 * Chatbox status listener.
 */
@Keep
interface ChatboxListener {

    /**
     * Called once the chatbox is opened.
     */
    @Keep
    fun onChatboxOpened()

    /**
     * Called once the chatbox is closed.
     */
    @Keep
    fun onChatboxClosed()
}
