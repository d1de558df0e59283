/*
 * Describes the reviews overview query as a tree of compiled selections. __root requests
 * getReviewsOverview for the productId variable and hands the result to the shared ReviewsOverview
 * fragment through __getReviewsOverview. That list must be declared above __root so it is already
 * set when __root is built.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ReviewsOverviewFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.ReviewsOverview

public object GetReviewsOverviewQuerySelections {
  /**
   * __typename lets the runtime check the object against the fragment's possibleTypes before
   * applying the fragment's fields.
   */
  private val __getReviewsOverview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReviewsOverview",
      possibleTypes = listOf(
        "ReviewsOverview"
      )
    ).selections(
      selections = ReviewsOverviewFragmentSelections.__root
    ).build()
  )

  /**
   * The result is non-null (ReviewsOverview!), so a null from the server cannot be read as a valid
   * value for this field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReviewsOverview",
      type = ReviewsOverview.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getReviewsOverview_productId).value(CompiledVariable("productId")).build()
      )
    ).selections(
      selections = __getReviewsOverview
    ).build()
  )
}
