/*
 * Snapshot of the chatbot screen: visibility, thread and assistant ids, messages, the reply wait,
 * video, products and access. Only chatbotAssistantType has no default, so every construction must
 * pass it.
 */
package com.elsavia.data.repo.chatbotRepo

import com.elsavia.data.models.catalog.ProductSummary

data class ChatbotSaveState(
    val isVisible: Boolean = false,
    val chatbotThreadId: String? = null,
    val chatbotAssistantId: String? = null,
    val chatbotMessages: List<ChatbotMessage> = listOf(),
    val isWaitingForReply: Boolean = false,
    val isFullScreenVideoVisible: String? = null,
    val productList: List<ProductSummary>? = null,
    val canUseChatbot: Boolean = false,
    val chatbotAssistantType: ChatbotAssistantType
)
