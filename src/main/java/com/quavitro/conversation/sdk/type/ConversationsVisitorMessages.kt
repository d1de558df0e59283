/*
 * Holds the ConversationsVisitorMessages object type plus shared definitions of the arguments
 * named after and first, each made by its factory once when the companion loads, so every reader
 * gets the same instances.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.CompiledArgumentFactory
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ConversationsVisitorMessages {
  companion object {
    val messagesAfter: CompiledArgumentDefinition =
        CompiledArgumentFactory.argumentDefinition("after")

    val messagesFirst: CompiledArgumentDefinition =
        CompiledArgumentFactory.argumentDefinition("first")

    val type: ObjectType = ObjectTypeFactory.objectType("ConversationsVisitorMessages")
  }
}
