/*
 * Describes the suggested purchasable-again products query. __root requests
 * getSuggestedPurchasableAgainProducts and reads every item through the shared Product fragment.
 * The nested list is declared first so it is initialized before __root.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product

public object GetSuggestedPurchasableAgainProductsQuerySelections {
  /**
   * Only items whose __typename is Product receive the Product fragment's fields.
   */
  private val __getSuggestedPurchasableAgainProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf(
        "Product"
      )
    ).selections(
      selections = ProductFragmentSelections.__root
    ).build()
  )

  /**
   * Has no arguments, so this query needs no variables. [Product!]! allows an empty list but
   * neither a null list nor a null item.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSuggestedPurchasableAgainProducts",
      type = Product.type.notNull().list().notNull()
    ).selections(
      selections = __getSuggestedPurchasableAgainProducts
    ).build()
  )
}
