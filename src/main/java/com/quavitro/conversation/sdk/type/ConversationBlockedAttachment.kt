/*
 * Holds the ConversationBlockedAttachment object type from ObjectTypeFactory, a member of the
 * ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ConversationBlockedAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ConversationBlockedAttachment")
  }
}
