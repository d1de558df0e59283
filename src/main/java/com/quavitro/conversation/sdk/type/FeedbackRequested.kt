/*
 * Holds the FeedbackRequested object type from ObjectTypeFactory, a ConversationMessageAttachment
 * union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class FeedbackRequested {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("FeedbackRequested")
  }
}
