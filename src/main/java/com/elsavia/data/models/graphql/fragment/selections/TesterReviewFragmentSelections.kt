/*
 * Defines the tester review fragment entirely as a spread of GenericReviewFragmentSelections; it
 * has no fields of its own besides __typename.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.apollographql.apollo.api.notNull

object TesterReviewFragmentSelections {
  /**
   * The spread's condition is GenericReview, and its possible types are ClientReview and
   * TesterReview, so the generic fields apply when __typename is either of those.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericReview",
      possibleTypes = listOf("ClientReview", "TesterReview")
    ).selections(GenericReviewFragmentSelections.__root).build()
  )
}
