/*
 * Groups assistant metadata, product ids, page and assistant types; none optional.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotMetadata(
    val metadata: ChatbotAssistantMetadata,
    val pimIds: List<String>,
    val currentPageType: ChatbotCurrentPageType,
    val assistantType: ChatbotAssistantType
)
