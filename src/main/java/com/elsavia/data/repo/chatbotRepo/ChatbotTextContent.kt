/*
 * Plain-text chatbot content with a rating flag. Its contentType is TEXT unless a caller passes
 * another.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotTextContent(
    val text: String,
    val allowRating: Boolean,
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.TEXT
) : ChatbotContent()
