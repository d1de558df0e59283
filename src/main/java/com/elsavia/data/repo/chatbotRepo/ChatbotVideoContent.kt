/*
 * Chatbot content holding videos and a rating flag; its content type defaults to VIDEO.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotVideoContent(
    val allowRating: Boolean,
    val videos: List<ChatbotVideo>,
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.VIDEO,
) : ChatbotContent()
