/*
 * Holds the GraphQL object type AuthenticationRequestedAttachment, obtained from ObjectTypeFactory
 * and used as a ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class AuthenticationRequestedAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("AuthenticationRequestedAttachment")
  }
}
