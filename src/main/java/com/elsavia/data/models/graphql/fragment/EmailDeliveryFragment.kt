/*
 * Holds an email delivery's availability window, whose end is optional, and an optional shipping
 * cost that carries __typename beside AmountFragment fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDateTime

public data class EmailDeliveryFragment(
  public val availabilityStartDate: LocalDateTime,
  public val availabilityEndDate: LocalDateTime?,
  public val shippingCost: ShippingCost?,
) : Fragment.Data {
  public data class ShippingCost(
    public val __typename: String,
    public val amountFragment: AmountFragment,
  )
}
