/*
 * Selects a block of in-store recommendations: a widget whose id and title are read directly, and
 * a product list whose items are each shaped by the in-store product selection.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Product
import com.elsavia.catalog.models.graphql.type.Widget

object InStoreRecommendationsFragmentSelections {
  /**
   * Plain scalar fields only, so no __typename is requested for the widget.
   */
  private val __widget: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Used for each product item; the fragment applies to items whose __typename is Product.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductInStoreFragmentSelections.root).build()
  )

  /**
   * products is notNull at both levels: the list itself and every item in it are required.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "widget",
      type = Widget.type.notNull()
    ).selections(__widget).build(),
    CompiledField.Builder(
      name = "products",
      type = Product.type.notNull().list().notNull()
    ).selections(__products).build()
  )
}
