/*
 * Declares the selection set of a recommendations fragment: a required widget with an id and
 * title, and a required list of required products. The product fields come from
 * ProductRecommendationsFragmentSelections through a Product-conditioned spread. The nested lists
 * sit above root because object properties initialize in textual order.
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

public object RecommendationsFragmentSelections {
  private val widget: List<CompiledSelection> = listOf(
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
   * __typename is selected so that each product's type can be matched against the Product
   * condition before the spread's fields apply.
   */
  private val products: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Product",
          possibleTypes = listOf("Product")
      ).selections(ProductRecommendationsFragmentSelections.root).build()
  )

  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "widget",
          type = Widget.type.notNull()
      ).selections(widget).build(),
      CompiledField.Builder(
          name = "products",
          type = Product.type.notNull().list().notNull()
      ).selections(products).build()
  )
}
