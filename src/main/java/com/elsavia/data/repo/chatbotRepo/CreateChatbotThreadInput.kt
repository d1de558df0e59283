/*
 * Input for creating a chatbot thread from a given context.
 */
package com.elsavia.data.repo.chatbotRepo

data class CreateChatbotThreadInput(
    val context: ChatbotContext
)
