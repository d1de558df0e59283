/*
 * Ties an integer rating to one message in one thread.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotRatingMessage(
    val threadId: String,
    val messageId: String,
    val rating: Int
)
