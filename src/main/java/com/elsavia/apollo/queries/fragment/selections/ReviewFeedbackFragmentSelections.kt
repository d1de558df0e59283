package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLInt

public object ReviewFeedbackFragmentSelections {
  /**
   * Both vote counts are non-null Ints, so a missing count breaks the fragment instead of coming
   * back as null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nbNegativeVotes",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "nbPositiveVotes",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build()
  )
}
