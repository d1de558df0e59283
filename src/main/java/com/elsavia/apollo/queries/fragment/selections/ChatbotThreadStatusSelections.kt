/*
 * Selects the fields of a thread's status object: a required kind of type ChatbotMessageStatusKind
 * and an optional reasonCode string. ChatbotThreadFragmentSelections nests this list under its
 * status field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotMessageStatusKind
import com.elsavia.apollo.queries.type.GraphQLString

object ChatbotThreadStatusSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "kind",
      type = ChatbotMessageStatusKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reasonCode",
      type = GraphQLString.type
    ).build()
  )
}
