/*
 * Carries a resumed chatbot thread's ids, summary and stream start and end times; every field
 * defaults to null.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

data class ChatbotThreadResumeResponse(
    val assistantId: String? = null,
    val threadId: String? = null,
    val summary: String? = null,
    val beginStreamDate: OffsetDateTime? = null,
    val endStreamDate: OffsetDateTime? = null

)
