/*
 * Builds the selections of the light pending purchase fragment. The common purchase fields come
 * from the GenericPurchase fragment spread, and each entry of products is expanded through
 * __products into the LightPendingPurchaseProduct fragment. __typename is requested at both levels
 * so Apollo can decide which spreads apply. __products must be declared before __root so that it
 * is already set when __root is built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LightPendingPurchaseProduct

object LightPendingPurchaseFragmentSelections {
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LightPendingPurchaseProduct",
      possibleTypes = listOf("LightPendingPurchaseProduct")
    ).selections(LightPendingPurchaseProductFragmentSelections.__root).build()
  )

  /**
   * The GenericPurchase spread applies when __typename is any of its four possible types; for
   * example, "CompletedPurchase" still matches. products is typed [LightPendingPurchaseProduct!]!,
   * so neither the list nor any entry may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericPurchase",
      possibleTypes = listOf("PendingPurchase", "LightPendingPurchase", "CompletedPurchase",
          "PurchaseDetail")
    ).selections(GenericPurchaseFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "products",
      type = LightPendingPurchaseProduct.type.notNull().list().notNull()
    ).selections(__products).build(),
    CompiledField.Builder(
      name = "totalArticlesLabel",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
