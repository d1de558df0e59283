package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Estimated waiting time before the next reply.
 */
data class WaitingTimeEstimatedSystemAttachment(
  val content: String,
  val replyType: com.quavitro.conversation.sdk.type.WaitingTimeReplyType,
  val estimationType: com.quavitro.conversation.sdk.type.WaitingTimeEstimationType,
) : Fragment.Data
