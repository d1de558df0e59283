/*
 * Holds the GraphQL object type AppleBusinessChatMessageExtensionAttachment, created once by
 * ObjectTypeFactory and listed among the ConversationMessageAttachment union members.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class AppleBusinessChatMessageExtensionAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("AppleBusinessChatMessageExtensionAttachment")
  }
}
