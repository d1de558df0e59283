/*
 * Selects the fields of a conversation message that may be a participant message or a system
 * message. __typename picks which fragment's fields apply.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationMessageSelections {
  /**
   * Only one of the two fragments matches a given message, because each has a single possible
   * type.
   */
  val conversationMessageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "ParticipantConversationMessage", possibleTypes = listOf("ParticipantConversationMessage")).selections(ParticipantConversationMessageSelections.__root).build(),
    CompiledFragment.Builder(typeCondition = "SystemMessage", possibleTypes = listOf("SystemMessage")).selections(SystemMessageSelections.__root).build(),
  )
}
