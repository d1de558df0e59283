/*
 * Describes the compareProducts query for Apollo: one root field taking the offerIds variable and
 * returning a non-null list of non-null ProductComparison objects. Each element is read through
 * __typename and the ProductComparisonFragmentSelections fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductComparisonFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductComparison
import com.elsavia.data.models.graphql.type.Query

public object CompareProductsQuerySelections {
  /**
   * Applied to each element of the returned list, not to the list as a whole.
   */
  private val __compareProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductComparison",
      possibleTypes = listOf("ProductComparison")
    ).selections(ProductComparisonFragmentSelections.__root).build()
  )

  /**
   * For [ProductComparison!]!, the inner notNull forbids null elements and the outer notNull
   * forbids a null list. Each element is then resolved through __compareProducts.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "compareProducts",
      type = ProductComparison.type.notNull().list().notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__compareProducts_offerIds)
          .value(CompiledVariable("offerIds"))
          .build()
      ))
      .selections(__compareProducts)
      .build()
  )
}
