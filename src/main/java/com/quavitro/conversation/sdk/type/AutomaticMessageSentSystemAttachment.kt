/*
 * Holds the GraphQL object type AutomaticMessageSentSystemAttachment, obtained once from
 * ObjectTypeFactory when the companion object is first accessed.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class AutomaticMessageSentSystemAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("AutomaticMessageSentSystemAttachment")
  }
}
