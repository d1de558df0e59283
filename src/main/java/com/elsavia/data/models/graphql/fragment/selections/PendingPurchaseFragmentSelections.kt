/*
 * Builds the selection set of a pending purchase: the shared GenericPurchase fields through a
 * type-conditioned spread, then products, flags, labels and an optional status. Products are read
 * through PendingPurchaseProductFragmentSelections and the status through
 * PurchaseStatusFragmentSelections. Each is wrapped in a private list with __typename.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PendingPurchaseProduct
import com.elsavia.data.models.graphql.type.PurchaseStatus

object PendingPurchaseFragmentSelections {
  /**
   * Declared before __root so it is already initialized when __root is built.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PendingPurchaseProduct",
      possibleTypes = listOf("PendingPurchaseProduct")
    ).selections(PendingPurchaseProductFragmentSelections.__root).build()
  )

  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseStatus",
      possibleTypes = listOf("PurchaseStatus")
    ).selections(PurchaseStatusFragmentSelections.__root).build()
  )

  /**
   * The top-level __typename lets the reader apply the GenericPurchase spread only when the
   * concrete type is one of its four possibleTypes. An object typed PendingPurchase matches and
   * gets the GenericPurchaseFragmentSelections fields; a type outside the list skips that spread.
   * products is [PendingPurchaseProduct!]!, while promiseLabel and status may be null.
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
      type = PendingPurchaseProduct.type.notNull().list().notNull()
    ).selections(__products).build(),
    CompiledField.Builder(
      name = "isMother",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalArticlesLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promiseLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PurchaseStatus.type
    ).selections(__status).build()
  )
}
