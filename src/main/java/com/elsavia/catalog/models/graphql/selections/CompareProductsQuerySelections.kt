/*
 * Compiled selection tree for the compareProducts query: an offerIds variable goes in, and a list
 * of ProductComparison objects comes back, each shaped by the ProductComparisonFragment
 * selections.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ProductComparisonFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.ProductComparison

internal object CompareProductsQuerySelections {
  /**
   * These selections apply to each list element: __typename is read, and the fragment applies when
   * it equals ProductComparison, its only possible type.
   */
  private val compareProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "ProductComparison",
        possibleTypes = listOf("ProductComparison")
    )
    .selections(ProductComparisonFragmentSelections.root)
    .build())

  /**
   * notNull().list().notNull() makes both the list and its elements non-null, so three comparisons
   * returned give three entries, none of them null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "compareProducts",
        type = ProductComparison.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "offerIds",
            value = CompiledVariable("offerIds")
        )))
    .selections(compareProducts)
    .build())
}
