/*
 * Selects a product comparison: a required list of comparators, each shaped by the comparator
 * selection, and a required product shaped by the shared product selection. Both are read through
 * a __typename field plus a fragment, so their fields are defined in those other selection
 * objects.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Comparator
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Product

object ProductComparisonFragmentSelections {
  /**
   * Per-comparator selection, matched when __typename is Comparator.
   */
  private val __comparators: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Comparator",
      possibleTypes = listOf("Comparator")
    ).selections(ComparatorFragmentSelections.root).build()
  )

  /**
   * Selection for the single product, matched when __typename is Product.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductFragmentSelections.root).build()
  )

  /**
   * comparators is required at both the list and the item level, and product is required as well.
   */
  val root: List<CompiledSelection> = listOf(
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
