/*
 * Describes the reviews query: __root requests a list from getReviews, filtered by the
 * reviewFilter variable. Every item is read through the shared AnyReview fragment. The nested list
 * sits above __root because object properties initialize top to bottom.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.AnyReviewFragmentSelections
import com.elsavia.data.models.graphql.type.AnyReview
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query

public object GetReviewsQuerySelections {
  /**
   * AnyReview covers two concrete types. The fragment applies when an item's __typename is
   * ClientReview or TesterReview. Any other typename keeps only __typename.
   */
  private val __getReviews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnyReview",
      possibleTypes = listOf(
        "ClientReview",
        "TesterReview"
      )
    ).selections(
      selections = AnyReviewFragmentSelections.__root
    ).build()
  )

  /**
   * [AnyReview!]! means an empty list is valid, but neither a null list nor a null item is.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReviews",
      type = AnyReview.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getReviews_reviewFilter).value(CompiledVariable("reviewFilter")).build()
      )
    ).selections(
      selections = __getReviews
    ).build()
  )
}
