package com.elsavia.data.repo.chatbotRepo

/**
 * Base type of the contents carried by a chatbot message
 */
sealed class ChatbotContent
