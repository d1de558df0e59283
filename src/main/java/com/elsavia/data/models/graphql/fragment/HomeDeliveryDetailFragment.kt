package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The Home Delivery details
 *
 * @property address The address information
 * @property carrierName The carrier name
 * @property deliveryDate The delivery date
 * @property endPlanningSlot The end date of the delivery time slot
 * @property startPlanningSlot The start date of the delivery time slot
 */
data class HomeDeliveryDetailFragment(
  val address: Address,
  val carrierName: String,
  val deliveryDate: LocalDate?,
  val endPlanningSlot: LocalDateTime?,
  val startPlanningSlot: LocalDateTime?
) : Fragment.Data {
  /**
   * Keeps __typename next to the delivery address fragment; both are parsed from the same JSON
   * object.
   */
  data class Address(
    val __typename: String,
    val deliveryAddressFragment: DeliveryAddressFragment
  )
}
