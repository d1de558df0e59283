/*
 * Chatbot content holding links, a rating flag and LINK as default type.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotLinkContent(
    val allowRating: Boolean,
    val links: List<ChatbotLink>,
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.LINK,
) : ChatbotContent()
