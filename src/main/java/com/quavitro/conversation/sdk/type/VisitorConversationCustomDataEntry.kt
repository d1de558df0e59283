/*
 * Declares the union VisitorConversationCustomDataEntry, whose four members are the string, int,
 * float and boolean entry object types declared alongside it.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.UnionType

class VisitorConversationCustomDataEntry {
  companion object {
    val type: UnionType = UnionType("VisitorConversationCustomDataEntry", VisitorConversationCustomDataEntryString.type,
        VisitorConversationCustomDataEntryInt.type, VisitorConversationCustomDataEntryFloat.type,
        VisitorConversationCustomDataEntryBoolean.type)
  }
}
