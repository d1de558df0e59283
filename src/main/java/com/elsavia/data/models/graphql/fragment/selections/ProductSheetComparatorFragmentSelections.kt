/*
 * Describes a product sheet comparator as one non-null widget plus a list of compared products.
 * Each object field's nested list asks for __typename and then spreads another fragment's __root
 * under a single-type condition. The widget fields come from WidgetFragmentSelections, and each
 * product entry comes from ProductSheetComparisonFragmentSelections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductSheetComparison
import com.elsavia.data.models.graphql.type.Widget

object ProductSheetComparatorFragmentSelections {
  /**
   * Nested selection for widget, matched only when the returned __typename is Widget.
   */
  private val widgetSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Widget",
      possibleTypes = listOf("Widget")
    )
    .selections(WidgetFragmentSelections.__root)
    .build()
  )

  /**
   * Nested selection applied to each element of products, not to the list as a whole.
   */
  private val productsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductSheetComparison",
      possibleTypes = listOf("ProductSheetComparison")
    )
    .selections(ProductSheetComparisonFragmentSelections.__root)
    .build()
  )

  /**
   * products is typed [ProductSheetComparison!]!. Reading inner to outer, notNull applies to the
   * element, then list wraps it, then notNull applies to the list, so neither the list nor any
   * entry may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "widget",
      type = Widget.type.notNull()
    )
    .selections(widgetSelections)
    .build(),
    CompiledField.Builder(
      name = "products",
      type = ProductSheetComparison.type.notNull().list().notNull()
    )
    .selections(productsSelections)
    .build()
  )
}
