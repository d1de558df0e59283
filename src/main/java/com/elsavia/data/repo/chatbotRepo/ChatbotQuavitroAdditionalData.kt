package com.elsavia.data.repo.chatbotRepo

/**
 * aiSummary and quaviTroGroupId are required; only userId may be null.
 */
data class ChatbotQuavitroAdditionalData(val aiSummary: String, val quaviTroGroupId: String, val userId: String?)
