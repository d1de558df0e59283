/*
 * Holds the schema object type named VisitorConversationCustomData, created once through
 * ObjectTypeFactory in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class VisitorConversationCustomData {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("VisitorConversationCustomData")
  }
}
