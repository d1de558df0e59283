/*
 * Lists the chatbot types, with a lookup from text.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotType {
    SAV,
    OTHER;

    companion object {
        /**
         * Matches by uppercasing, so "sav" gives SAV; null or unknown text gives null.
         */
        fun from(kind: String?): ChatbotType? =
            when (kind?.uppercase()) {
                "SAV" -> SAV
                "OTHER" -> OTHER
                else -> null
            }
    }
}
