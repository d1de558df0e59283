package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateTime
import com.apollographql.apollo.api.Fragment

/**
 * Delivery Details
 */
data class HomeDeliveryDetailFragment(
  val address: Address,
  val carrierName: String,
  val deliveryDate: BLGLocalDate?,
  val endPlanningSlot: BLGLocalDateTime?,
  val startPlanningSlot: BLGLocalDateTime?
) : Fragment.Data {
  /**
   * Address object
   */
  data class Address(
    val __typename: String,
    val deliveryAddressFragment: DeliveryAddressFragment
  )
}
