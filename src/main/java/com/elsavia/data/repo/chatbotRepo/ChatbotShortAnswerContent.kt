/*
 * Short-answer chatbot content holding answer strings and a rating flag. Its contentType defaults
 * to SHORT_ANSWER.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotShortAnswerContent(
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.SHORT_ANSWER,
    val answers: List<String>,
    val allowRating: Boolean,
) : ChatbotContent()
