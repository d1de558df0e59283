/*
 * Selects a bracket-facet range's min and max bounds as non-null floats; with no nested objects or
 * fragments, this selection is a leaf that both range fields of the bracket facet reuse.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLFloat

public object SearchBracketFacetRangeFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "min",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
