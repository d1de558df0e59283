/*
 * Tags that chatbot content classes use as their contentType, such as TEXT or SHORT_ANSWER.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotSupportedContentType {
    TEXT,
    LINK,
    PRODUCT,
    SHORT_ANSWER,
    SHORT_LINK,
    QUAVITRO,
    VIDEO,
    APPOINTMENT,
    CALL_3011
}
