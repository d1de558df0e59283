/*
 * Holds the ConversationSnoozedSystemAttachment GraphQL object type, built through
 * ObjectTypeFactory when the companion first loads.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ConversationSnoozedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ConversationSnoozedSystemAttachment")
  }
}
