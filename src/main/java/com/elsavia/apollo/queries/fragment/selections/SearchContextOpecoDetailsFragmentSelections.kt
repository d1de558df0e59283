/*
 * Selects only the non-null opeco string for SearchContextOpecoDetails;
 * SearchContextFragmentSelections nests it under a fragment on that type.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object SearchContextOpecoDetailsFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "opeco",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
