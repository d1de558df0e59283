package com.elsavia.data.repo.chatbotRepo

/**
 * No property has a default, so every caller passes all five values, including allowQuaviTro.
 */
data class ChatbotPostMessage(
    val assistantId: String,
    val message: String,
    val threadId: String,
    val currentPage: ChatbotCurrentPageInput,
    val allowQuaviTro: Boolean
)
