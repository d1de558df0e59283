/*
 * Holds a system message with its id, creation time and attachments, each attachment pairing its
 * __typename with the decoded attachment fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment
import java.util.Date
import java.util.UUID

data class SystemMessage(
  val systemMessageId: UUID,
  val createdAt: Date,
  val attachments: List<Attachment>
) : Fragment.Data {
  data class Attachment(
    val __typename: String,
    val systemConversationMessageAttachment: SystemConversationMessageAttachment
  )
}
