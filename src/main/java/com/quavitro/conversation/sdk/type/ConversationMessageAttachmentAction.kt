/*
 * Defines the ConversationMessageAttachmentAction union, whose only two members are the
 * link-action and select-action object types, passed through a spread array.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.UnionType

internal class ConversationMessageAttachmentAction {
  companion object {
    val type: UnionType = UnionType(
          "ConversationMessageAttachmentAction",
          *arrayOf(
              ConversationMessageAttachmentLinkAction.type,
              ConversationMessageAttachmentSelectAction.type
          )
        )
  }
}
