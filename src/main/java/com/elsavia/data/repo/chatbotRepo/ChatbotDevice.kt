package com.elsavia.data.repo.chatbotRepo

/**
 * Device the chatbot is used from
 */
enum class ChatbotDevice {
    /**
     * Unlike ChatbotCurrentPageType, no raw string is stored. Only the constant name identifies
     * each value.
     */
    DESKTOP,
    MOBILE
}
