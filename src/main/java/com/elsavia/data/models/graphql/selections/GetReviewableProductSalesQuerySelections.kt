/*
 * Describes the reviewable product sale query for the Apollo runtime. __root asks for
 * getReviewableProductSale, passing the productId variable. Its nested list selects __typename and
 * the shared ReviewableProductSale fragment. The nested list is declared first because object
 * properties initialize in order.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ReviewableProductSaleFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.ReviewableProductSale

public object GetReviewableProductSalesQuerySelections {
  /**
   * The fragment applies only when __typename is ReviewableProductSale.
   */
  private val __getReviewableProductSale: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReviewableProductSale",
      possibleTypes = listOf(
        "ReviewableProductSale"
      )
    ).selections(
      selections = ReviewableProductSaleFragmentSelections.__root
    ).build()
  )

  /**
   * The type is not wrapped in notNull, so this field may come back null, and then no nested
   * selection is read. CompiledVariable ties the argument to the operation's productId variable at
   * execution time rather than to a fixed value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReviewableProductSale",
      type = ReviewableProductSale.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getReviewableProductSale_productId).value(CompiledVariable("productId")).build()
      )
    ).selections(
      selections = __getReviewableProductSale
    ).build()
  )
}
