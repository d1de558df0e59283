/*
 * Immutable GraphQL fragment data for a pickup-point delivery option: its method, an optional
 * availability window, and an optional cost and advantage.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PickupPointDeliveryMethod

data class PickUpPointDeliveryFragment(
  val method: PickupPointDeliveryMethod,
  val availabilityStartDate: BLGLocalDateTime?,
  val availabilityEndDate: BLGLocalDateTime?,
  val shippingCost: ShippingCost?,
  val advantage: Advantage?
) : Fragment.Data {
  /**
   * Wraps the amount fragment together with the GraphQL type name it was received under.
   */
  data class ShippingCost(
    val __typename: String,
    val amountFragment: AmountFragment
  )

  /**
   * Wraps the delivery advantage fragment in the same way.
   */
  data class Advantage(
    val __typename: String,
    val deliveryAdvantageFragment: DeliveryAdvantageFragment
  )
}
