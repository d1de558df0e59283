/*
 * Holds the ChatboxTemplateAttributes GraphQL object type, created by ObjectTypeFactory on first
 * access to the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ChatboxTemplateAttributes {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ChatboxTemplateAttributes")
  }
}
