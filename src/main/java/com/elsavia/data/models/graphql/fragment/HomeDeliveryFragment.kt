package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import org.threeten.bp.LocalDateTime

/**
 * The Home Delivery information
 *
 * @property availabilityStartDate The start date of home delivery
 * @property availabilityEndDate The end date of home delivery
 * @property shippingCost Shipping cost of home deliveries
 * @property advantage The advantage and the subscription eligible for it
 * @property method The home delivery method
 */
data class HomeDeliveryFragment(
  val availabilityStartDate: LocalDateTime?,
  val availabilityEndDate: LocalDateTime?,
  val shippingCost: ShippingCost?,
  val advantage: Advantage?,
  val method: HomeDeliveryMethod
) : Fragment.Data {
  /**
   * @property advantageType Type of the advantage
   * @property eligibleSubscription Eligible subscription
   */
  data class Advantage(
    val advantageType: AdvantagePromiseType?,
    val eligibleSubscription: ProgramLoyalty?
  )

  /**
   * @property amountFragment Details of prices
   */
  data class ShippingCost(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
