/*
 * Lists the four boolean flags selected by the user contact fragment, none of which has nested
 * selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLBoolean

object UserContactFragmentSelections {
  /**
   * All four flags lack notNull, so each one may be null, and a null value is distinct from false
   * for callers reading these flags.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contact",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "defaultContact",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "defaultLogin",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLBoolean.type
    ).build()
  )
}
