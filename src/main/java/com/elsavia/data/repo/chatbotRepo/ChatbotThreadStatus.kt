/*
 * Pairs a message status kind with an optional reason that defaults to null.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotThreadStatus(
    val kind: ChatbotMessageStatusKind,
    val reason: String? = null
)
