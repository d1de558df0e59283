package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The announced waiting time is exceeded.
 */
data class WaitingTimeExceededSystemAttachment(
  val content: String,
  val replyType: com.quavitro.conversation.sdk.type.WaitingTimeReplyType,
) : Fragment.Data
