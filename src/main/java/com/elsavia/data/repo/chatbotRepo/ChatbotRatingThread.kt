/*
 * Wraps a thread id with the rating input for it.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotRatingThread(
    val threadId: String,
    val input: ChatbotRatingThreadInput
)
