/*
 * A chatbot conversation with its thread id, assistant id and messages. userId and createdAt may
 * be null.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

data class ChatbotThread(
    val threadId: String,
    val assistantId: String,
    val userId: String? = null,
    val createdAt: OffsetDateTime? = null,
    val messages: List<ChatbotMessage>,
)
