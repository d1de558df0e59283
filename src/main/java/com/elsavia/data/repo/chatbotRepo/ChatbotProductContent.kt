/*
 * A ChatbotContent subclass listing products; contentType defaults to PRODUCT unless passed.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotProductContent(
    val allowRating: Boolean,
    val products: List<String>,
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.PRODUCT
) : ChatbotContent()
