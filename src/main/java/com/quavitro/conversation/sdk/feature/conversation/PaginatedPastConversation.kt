package com.quavitro.conversation.sdk.feature.conversation

/**
 * One page of the visitor's past messages, oldest first, and where the next page starts.
 */
internal class PaginatedPastConversation(
    val messages: List<SdkMessage>,
    val paginationInfo: PaginationInfo
)
