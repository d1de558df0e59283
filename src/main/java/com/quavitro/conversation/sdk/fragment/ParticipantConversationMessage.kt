/*
 * Models a conversation message fragment with its id, optional text, creation Date, optional
 * author and sentAs, and an attachment list. Each nested wrapper pairs a __typename with a shared
 * fragment, either ConversationParticipant or ParticipantConversationMessageAttachment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment
import java.util.Date

public data class ParticipantConversationMessage(
  public val messageId: String,
  public val text: String?,
  public val createdAt: Date,
  public val author: Author?,
  public val sentAs: SentAs?,
  public val attachments: List<Attachment>,
) : Fragment.Data {
  public data class SentAs(
    public val __typename: String,
    public val conversationParticipant: ConversationParticipant,
  )

  public data class Author(
    public val __typename: String,
    public val conversationParticipant: ConversationParticipant,
  )

  /**
   * Unlike author and sentAs, attachments is a non-null list of these wrappers.
   */
  public data class Attachment(
    public val __typename: String,
    public val participantConversationMessageAttachment: ParticipantConversationMessageAttachment,
  )
}
