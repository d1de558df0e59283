/*
 * Holds the same fields as ChatbotThread, but assistantId comes before threadId, so positional
 * arguments are not interchangeable between the two.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

data class ChatbotThreadCreationResponse(
    val assistantId: String,
    val threadId: String,
    val userId: String? = null,
    val createdAt: OffsetDateTime? = null,
    val messages: List<ChatbotMessage>,
)
