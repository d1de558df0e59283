/*
 * Holds the ContextualInfosAttachment object type from ObjectTypeFactory, one member of the
 * ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ContextualInfosAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ContextualInfosAttachment")
  }
}
