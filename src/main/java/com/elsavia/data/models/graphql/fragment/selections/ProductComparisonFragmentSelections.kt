/*
 * Describes a product comparison as a required list of comparators and one required product. Each
 * is reached through an inline fragment gated by __typename. The product branch borrows the whole
 * ProductFragmentSelections tree, which itself includes ProductBaseFragmentSelections, so a
 * comparison reads the full product field set.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Comparator
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product

object ProductComparisonFragmentSelections {
  private val __comparators: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Comparator",
      possibleTypes = listOf("Comparator")
    ).selections(ComparatorFragmentSelections.__root).build()
  )

  /**
   * Reading ProductFragmentSelections.__root here makes that object, and through it
   * ProductBaseFragmentSelections, initialize when this list is built.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "comparators",
      type = Comparator.type.notNull().list().notNull()
    ).selections(__comparators).build(),
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(__product).build()
  )
}
