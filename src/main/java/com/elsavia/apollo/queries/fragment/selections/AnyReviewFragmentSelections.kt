/*
 * Describes the selection tree of a review that may be a TesterReview or a ClientReview, for
 * Apollo's runtime to walk. __root selects __typename and one type-conditioned branch per type.
 * Each branch selects __typename again and spreads that type's own fragment root, so the typename
 * read from the response decides which fields apply.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

public object AnyReviewFragmentSelections {
  /**
   * Declared above __root because object properties initialize top to bottom; if it were moved
   * below, this list would still be null when __root is built.
   */
  private val __onTesterReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TesterReview",
      possibleTypes = listOf("TesterReview")
    ).selections(
      selections = TesterReviewFragmentSelections.__root
    ).build()
  )

  private val __onClientReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ClientReview",
      possibleTypes = listOf("ClientReview")
    ).selections(
      selections = ClientReviewFragmentSelections.__root
    ).build()
  )

  /**
   * An object whose __typename is ClientReview matches only the second branch, and a typename in
   * neither list leaves just __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TesterReview",
      possibleTypes = listOf("TesterReview")
    ).selections(
      selections = __onTesterReview
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ClientReview",
      possibleTypes = listOf("ClientReview")
    ).selections(
      selections = __onClientReview
    ).build()
  )
}
