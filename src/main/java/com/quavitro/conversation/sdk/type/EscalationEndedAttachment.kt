/*
 * Holds the EscalationEndedAttachment object type from ObjectTypeFactory, a member of the
 * ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class EscalationEndedAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("EscalationEndedAttachment")
  }
}
