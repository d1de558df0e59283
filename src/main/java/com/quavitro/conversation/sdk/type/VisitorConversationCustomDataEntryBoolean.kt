/*
 * Holds the object type for boolean custom-data entries, one member of the
 * VisitorConversationCustomDataEntry union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class VisitorConversationCustomDataEntryBoolean {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("VisitorConversationCustomDataEntryBoolean")
  }
}
