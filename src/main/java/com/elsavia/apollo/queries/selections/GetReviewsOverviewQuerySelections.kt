/*
 * Describes the selection set of the reviews overview query. The root field getReviewsOverview
 * takes the productId variable and returns a non-null ReviewsOverview. That object is read through
 * __typename and a fragment on the same type, which brings in
 * ReviewsOverviewFragmentSelections.__root.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.ReviewsOverviewFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.ReviewsOverview

public object GetReviewsOverviewQuerySelections {
  /**
   * Declared before __root, which references it, because object properties initialize from top to
   * bottom.
   */
  private val getReviewsOverview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReviewsOverview",
      possibleTypes = listOf(
        "ReviewsOverview"
      )
    ).selections(ReviewsOverviewFragmentSelections.__root).build()
  )

  /**
   * Non-null root field, so a null getReviewsOverview in the response does not fit this type;
   * productId comes from the operation variable of that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReviewsOverview",
      type = ReviewsOverview.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__getReviewsOverview_productId)
          .value(CompiledVariable("productId")).build()
      )).selections(getReviewsOverview)
      .build()
  )
}
