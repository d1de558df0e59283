package com.quavitro.conversation_ui.models

/**
 * Says whether more pages follow; endCursor is nullable and marks where this page ends.
 */
class PaginationInfo(
    val hasNextPage: Boolean,
    val endCursor: String?
)
