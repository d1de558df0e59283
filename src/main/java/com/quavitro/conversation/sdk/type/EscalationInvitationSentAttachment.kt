/*
 * Holds the EscalationInvitationSentAttachment object type from ObjectTypeFactory, listed as a
 * member of the ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class EscalationInvitationSentAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("EscalationInvitationSentAttachment")
  }
}
