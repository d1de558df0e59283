/*
 * Holds a purchase's date, id and optional total price, whose amount fields come from the nested
 * AmountFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

import org.threeten.bp.LocalDate

data class GenericPurchaseFragment(
  val date: LocalDate,
  val id: String,
  val totalPrice: TotalPrice?,
) : Fragment.Data {
  data class TotalPrice(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
