/*
 * Holds the ConversationMessageAttachmentLinkAction object type from ObjectTypeFactory, one of two
 * ConversationMessageAttachmentAction union members.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ConversationMessageAttachmentLinkAction {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ConversationMessageAttachmentLinkAction")
  }
}
