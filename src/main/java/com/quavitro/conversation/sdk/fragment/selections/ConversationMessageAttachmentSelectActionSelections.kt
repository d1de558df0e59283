/*
 * Lists the only field of a select action: its required title.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationMessageAttachmentSelectActionSelections {
  /**
   * A single non-null string, shown as the action's label.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
  )
}
