/*
 * Selects a completed-purchase product: its __typename, the shared generic-product fields, and an
 * optional label. The generic-product fields come through an inline fragment whose condition
 * covers six product and detail types.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object CompletedPurchaseProductFragmentSelections {
 /**
  * CompletedPurchaseFragmentSelections.__products uses this list for each product. label is the
  * only field added on top of GenericPurchaseProductFragmentSelections, and it may be null.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "GenericPurchaseProduct",
        possibleTypes = listOf("PendingPurchaseProduct", "LightPendingPurchaseProduct",
            "CompletedPurchaseProduct", "PurchaseDetailProduct", "PurchaseDetailService", "PurchaseDetailLoyalty")
      ).selections(
        selections = GenericPurchaseProductFragmentSelections.__root
      ).build(),
      CompiledField.Builder(
        name = "label",
        type = GraphQLString.type
      ).build()
  )
}
