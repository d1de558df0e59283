/*
 * Rating and recommendation scores with an optional comment, null by default.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotRatingThreadInput(
    val rating: Int,
    val recommendation: Int,
    val comment: String? = null
)
