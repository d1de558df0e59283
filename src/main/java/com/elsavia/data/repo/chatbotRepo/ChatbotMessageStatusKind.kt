/*
 * Three status values whose declaration order fixes their ordinals.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotMessageStatusKind {
    CLOSED,

    OPEN,

    PAUSE
}
