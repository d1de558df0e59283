/*
 * Describes one entry of a product comparison: the compared product and its list of property
 * comparisons. product takes its fields from ProductBaseFragmentSelections.__root, and each
 * comparison takes its fields from PropertyComparisonFragmentSelections.__root. Each sits behind
 * __typename and an inline fragment limited to one type. ProductSheetComparatorFragmentSelections
 * reuses this __root for every element of its products list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.PropertyComparison

object ProductSheetComparisonFragmentSelections {
  /**
   * Nested selection for the non-null product field, matched only when __typename is Product.
   */
  private val productSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    )
    .selections(ProductBaseFragmentSelections.__root)
    .build()
  )

  /**
   * Nested selection applied to each element of comparatorProperties.
   */
  private val comparatorPropertiesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PropertyComparison",
      possibleTypes = listOf("PropertyComparison")
    )
    .selections(PropertyComparisonFragmentSelections.__root)
    .build()
  )

  /**
   * comparatorProperties is [PropertyComparison], so both the list and its items may be null,
   * whereas product must be present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    )
    .selections(productSelections)
    .build(),
    CompiledField.Builder(
      name = "comparatorProperties",
      type = PropertyComparison.type.list()
    )
    .selections(comparatorPropertiesSelections)
    .build()
  )
}
