/*
 * Describes the selection set of the reviews query. The root field getReviews takes the
 * reviewFilter variable and returns a non-null list of non-null AnyReview items. Each item is read
 * through __typename and the AnyReview fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.AnyReviewFragmentSelections
import com.elsavia.apollo.queries.type.AnyReview
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

public object GetReviewsQuerySelections {
  /**
   * The fragment's condition is AnyReview, but its possibleTypes are ClientReview and
   * TesterReview, so the fragment's fields apply when __typename is either of those two types.
   */
  private val getReviews: List<CompiledSelection> = listOf(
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
    ).selections(AnyReviewFragmentSelections.__root).build()
  )

  /**
   * reviewFilter is bound to the operation variable of the same name; an empty result is still a
   * list, because both the list and its items are non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReviews",
      type = AnyReview.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__getReviews_reviewFilter)
          .value(CompiledVariable("reviewFilter")).build()
      )).selections(getReviews)
      .build()
  )
}
