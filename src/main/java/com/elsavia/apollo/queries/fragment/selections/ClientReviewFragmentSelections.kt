/*
 * Describes the client review fragment as a __typename field plus one fragment on GenericReview,
 * whose fields come from GenericReviewFragmentSelections.__root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object ClientReviewFragmentSelections {
  /**
   * possibleTypes lists ClientReview and TesterReview, so an object with either __typename gets
   * every GenericReview field, and any other __typename gets only __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericReview",
      possibleTypes = listOf("ClientReview", "TesterReview")
    ).selections(
      selections = GenericReviewFragmentSelections.__root
    ).build()
  )
}
