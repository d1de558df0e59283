/*
 * Wraps one video link for chatbot video content.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotVideo(
    val link: String
)
