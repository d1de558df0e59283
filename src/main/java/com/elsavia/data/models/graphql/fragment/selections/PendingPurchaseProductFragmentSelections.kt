/*
 * Selects a pending purchase product: the common GenericPurchaseProduct fields through a spread,
 * then an optional quantity and label, and a non-null status read via
 * PurchaseProductStatusFragmentSelections through the __status list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PurchaseProductStatus

object PendingPurchaseProductFragmentSelections {
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseProductStatus",
      possibleTypes = listOf("PurchaseProductStatus")
    ).selections(PurchaseProductStatusFragmentSelections.__root).build()
  )

  /**
   * The GenericPurchaseProduct spread lists six possibleTypes, so the response's __typename
   * decides whether the generic fields are read; for example PurchaseDetailService matches.
   * quantity and label have no notNull() and may be null even when status is present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericPurchaseProduct",
      possibleTypes = listOf("PendingPurchaseProduct", "LightPendingPurchaseProduct",
                "CompletedPurchaseProduct", "PurchaseDetailProduct", "PurchaseDetailService", "PurchaseDetailLoyalty")
    ).selections(GenericPurchaseProductFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PurchaseProductStatus.type.notNull()
    ).selections(__status).build()
  )
}
