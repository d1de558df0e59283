/*
 * Holds a delivery availability window with a required start and an optional end, plus an optional
 * shipping cost that wraps an amount fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime

import com.apollographql.apollo.api.Fragment

data class EmailDeliveryFragment(
  val availabilityStartDate: BLGLocalDateTime,
  val availabilityEndDate: BLGLocalDateTime?,
  val shippingCost: ShippingCost?
) : Fragment.Data {
  data class ShippingCost(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
