package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An action of a card or product offer: a link to open or a choice to send.
 */
data class ConversationMessageAttachmentAction(
  val typename: String,
  val linkAction: ConversationMessageAttachmentLinkAction?,
  val selectAction: ConversationMessageAttachmentSelectAction?,
) : Fragment.Data
