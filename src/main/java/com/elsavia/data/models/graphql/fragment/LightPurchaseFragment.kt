/*
 * Holds a purchase read from GraphQL: id, amount, creation timestamp and items, each item keeping
 * its type name plus its item fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

import org.threeten.bp.LocalDateTime

data class LightPurchaseFragment(
  val id: String,
  val amount: Double,
  val creationDate: LocalDateTime,
  /**
   * [LightPurchaseItemFragment]
   */
  val items: List<Item>,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val lightPurchaseItemFragment: LightPurchaseItemFragment,
  )
}
