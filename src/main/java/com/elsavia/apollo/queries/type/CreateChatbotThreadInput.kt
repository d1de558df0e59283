package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * allowQuaviTro defaults to Absent, so it is left out of the request, unlike Present(null).
 */
data class CreateChatbotThreadInput(
    val context: ChatbotContextInput,
    val currentPage: ChatbotCurrentPageInput,
    val allowQuaviTro: Optional<Boolean?> = Optional.Absent
)
