/*
 * One chat message; createdAt is optional and messageSended defaults to true.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

data class ChatbotMessage(
    val role: ChatbotRole,
    val createdAt: OffsetDateTime? = null,
    val content: ChatbotContent,
    val messageId: String,
    val messageSended: Boolean = true,
)
