package com.quavitro.conversation.ui.models

import com.quavitro.conversation.sdk.feature.conversation.PaginationInfo

/**
 * One page of messages along with the information needed to decide whether another page exists.
 */
class PaginatedConversation(
    val messages: List<Message>,
    val paginationInfo: PaginationInfo
)
