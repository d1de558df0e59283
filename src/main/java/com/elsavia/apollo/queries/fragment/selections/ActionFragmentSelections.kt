/*
 * Describes what an Action fragment selects for Apollo's compiled selection set: actionType, typed
 * by the ActionType schema type, and value, a nullable string.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.ActionType
import com.elsavia.apollo.queries.type.GraphQLString

object ActionFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionType",
      type = ActionType.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )
}
