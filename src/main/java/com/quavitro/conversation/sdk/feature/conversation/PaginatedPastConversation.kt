/*
 * Holds one page of past messages and its pagination info.
 */
package com.quavitro.conversation.sdk.feature.conversation

internal class PaginatedPastConversation(
    val messages: List<SdkMessage>,
    val paginationInfo: PaginationInfo
)
