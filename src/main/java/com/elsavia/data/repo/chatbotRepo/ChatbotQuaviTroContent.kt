package com.elsavia.data.repo.chatbotRepo

/**
 * contentType defaults to QUAVITRO to match this subclass; keep them in step.
 */
data class ChatbotQuaviTroContent(
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.QUAVITRO,
    val additionalData: ChatbotQuavitroAdditionalData,
) : ChatbotContent()
