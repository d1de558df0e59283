/*
 * Holds a thread's messages and status; userId and createdAt default to null when absent.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

data class ChatbotMessageResponse(
    val threadId: String,
    val assistantId: String,
    val userId: String? = null,
    val createdAt: OffsetDateTime? = null,
    val messages: List<ChatbotMessage>,
    val status: ChatbotThreadStatus
)
