/*
 * Describes a purchased product's delivery info: a required deliveryType, an optional urlTracking
 * string, and an optional provider object whose sub-selection is resolved by concrete type. The
 * provider list pulls in DeliveryInfoProviderFragmentSelections under the DeliveryInfoProvider
 * condition, and that list then narrows further to per-type fragments.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DeliveryInfoProvider
import com.elsavia.apollo.queries.type.DeliveryTypeProduct
import com.elsavia.apollo.queries.type.GraphQLString

object DeliveryInfoProductPurchaseFragmentSelections {
  /**
   * possibleTypes names the three concrete types that satisfy the DeliveryInfoProvider condition,
   * so a __typename of HomeDeliveryDetail matches, while a name not in this list skips the nested
   * fields.
   */
  private val __provider: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeliveryInfoProvider",
        possibleTypes = listOf("SiteDeliveryInfo", "PickupDeliveryDetail", "HomeDeliveryDetail")
      ).selections(DeliveryInfoProviderFragmentSelections.__root).build()
      )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deliveryType",
      type = DeliveryTypeProduct.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "provider",
      type = DeliveryInfoProvider.type
    ).selections(__provider).build(),
    CompiledField.Builder(
      name = "urlTracking",
      type = GraphQLString.type
    ).build()
  )
}
