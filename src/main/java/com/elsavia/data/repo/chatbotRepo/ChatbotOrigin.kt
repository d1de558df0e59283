/*
 * Two origin values; an exhaustive when must handle both.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotOrigin {
    APP, WEB
}
