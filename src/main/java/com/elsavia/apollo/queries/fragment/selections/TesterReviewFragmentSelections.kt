/*
 * Selects __typename and then spreads the GenericReview fragment, which applies when the returned
 * type name is ClientReview or TesterReview. Every field read here therefore comes from
 * GenericReviewFragmentSelections.__root, and this list adds none of its own.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object TesterReviewFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericReview",
      possibleTypes = listOf(
        "ClientReview",
        "TesterReview"
      )
    ).selections(selections =
        GenericReviewFragmentSelections.__root).build()
  )
}
