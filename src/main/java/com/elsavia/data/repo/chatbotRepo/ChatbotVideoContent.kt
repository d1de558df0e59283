package com.elsavia.data.repo.chatbotRepo

/**
 * contentType defaults to VIDEO, so callers need not pass it for video content.
 */
data class ChatbotVideoContent(
    override val allowRating: Boolean,
    val videos: List<ChatbotVideo>,
    override val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.VIDEO,
) : ChatbotContent()
