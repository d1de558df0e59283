/*
 * Call content that says whether rating is allowed, typed CALL_3011 by default.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotCallContent(
    val allowRating: Boolean,
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.CALL_3011
) : ChatbotContent()
