/*
 * Declares ConversationMessage as a GraphQL interface type with no parent interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InterfaceType

internal class ConversationMessage {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ConversationMessage").build()
  }
}
