/*
 * Describes the selection for a product's delivery detail as two nullable object fields,
 * deliveryInfo and promise, each with its own sub-selection. Each sub-selection requests
 * __typename and pulls in another fragment's __root under a type condition, so the field lists are
 * kept in DeliveryInfoProductPurchaseFragmentSelections and
 * DeliveryDetailPromiseProductFragmentSelections and not repeated here. The private lists sit
 * above __root because object properties initialize top to bottom and __root reads them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DeliveryDetailPromiseProduct
import com.elsavia.apollo.queries.type.DeliveryInfoProductPurchase
import com.elsavia.apollo.queries.type.GraphQLString

object DeliveryDetailProductFragmentSelections {
  /**
   * The non-null __typename lets the fragment's type condition be checked against the object
   * actually returned; only DeliveryInfoProductPurchase matches it.
   */
  private val __deliveryInfo: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeliveryInfoProductPurchase",
        possibleTypes = listOf("DeliveryInfoProductPurchase")
      ).selections(DeliveryInfoProductPurchaseFragmentSelections.__root).build()
      )

  private val __promise: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeliveryDetailPromiseProduct",
        possibleTypes = listOf("DeliveryDetailPromiseProduct")
      ).selections(DeliveryDetailPromiseProductFragmentSelections.__root).build()
      )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deliveryInfo",
      type = DeliveryInfoProductPurchase.type
    ).selections(__deliveryInfo).build(),
    CompiledField.Builder(
      name = "promise",
      type = DeliveryDetailPromiseProduct.type
    ).selections(__promise).build()
  )
}
