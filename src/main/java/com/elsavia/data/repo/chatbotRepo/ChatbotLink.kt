/*
 * One link entry whose fields are all optional and default to null.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotLink(
    val description: String? = null,
    val image: ChatbotImage? = null,
    val redirectUrl: String? = null,
    val title: String? = null,
)
