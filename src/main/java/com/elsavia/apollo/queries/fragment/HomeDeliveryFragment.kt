/*
 * Holds one home delivery option from a GraphQL response: a required method, an optional
 * availability window, and an optional cost, express flag and advantage.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.HomeDeliveryMethod

data class HomeDeliveryFragment(
  val method: HomeDeliveryMethod,
  val availabilityStartDate: BLGLocalDateTime?,
  val availabilityEndDate: BLGLocalDateTime?,
  val shippingCost: ShippingCost?,
  @Deprecated("indicated that an Acmeshop delivery (LVB) was deliverable the d-day, but it is not proposed to the customer anymore from february 2025")
  val isExpress: Boolean?,
  val advantage: Advantage?
) : Fragment.Data {
  /**
   * ShippingCost and Advantage keep the response's __typename beside the fragment data read from
   * the same JSON object.
   */
  data class ShippingCost(
    val __typename: String,
    val amountFragment: AmountFragment
  )

  data class Advantage(
    val __typename: String,
    val deliveryAdvantageFragment: DeliveryAdvantageFragment
  )
}
