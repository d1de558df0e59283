/*
 * Selects the review-feedback fragment's two vote counts, nbNegativeVotes and nbPositiveVotes, as
 * non-null integers; both are scalars, so neither field has sub-selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLInt

public object ReviewFeedbackFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nbNegativeVotes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nbPositiveVotes",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
