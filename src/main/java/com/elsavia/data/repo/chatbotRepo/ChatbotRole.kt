/*
 * Lists the two chatbot roles, ASSISTANT and USER, as enum constants.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotRole {
    ASSISTANT,
    USER
}
