/*
 * Holds the ChatboxTemplate GraphQL object type, created by ObjectTypeFactory on first companion
 * access.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ChatboxTemplate {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ChatboxTemplate")
  }
}
