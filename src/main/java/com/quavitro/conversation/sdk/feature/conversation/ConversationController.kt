package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep

/**
 * Kept from shrinking so apps that use this library can still call it by this name.
 */
@Keep
interface ConversationController {

    /**
     * Getter for the list of [ConversationListener].
     */
    val listeners: MutableList<ConversationListener>

    /**
     * Check if there is an on-going conversation with an advisor.
     * @return if there is an on-going conversation or not
     */
    @Keep
    fun ongoingConversation(): OngoingConversation?

    @Keep
    fun hasOngoingConversation(): Boolean = ongoingConversation() != null
}
