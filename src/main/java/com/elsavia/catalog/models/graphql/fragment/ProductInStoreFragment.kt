/*
 * Holds the data of the product in store fragment: stock count and availability, a nested price,
 * and the fields of the embedded ProductFragment. The current price, the strikeout price and the
 * per-unit price each carry a typename and an AmountFragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus

data class ProductInStoreFragment(
  val __typename: String,
  val stock: Int?,
  val stockAvailability: StockAvailabilityStatus?,
  val price: Price,
  val productFragment: ProductFragment,
) : Fragment.Data {
  data class Price(
    val current: Current,
    val discount: Discount?,
    val pricePerUnitOfMeasure: PricePerUnitOfMeasure?,
  )

  data class Current(
    val __typename: String,
    val amountFragment: AmountFragment,
  )

  /**
   * A discount needs both a rate and a strikeout amount; when there is none, Price.discount is
   * null.
   */
  data class Discount(
    val rate: Double,
    val strikeout: Strikeout,
  )

  data class Strikeout(
    val __typename: String,
    val amountFragment: AmountFragment,
  )

  data class PricePerUnitOfMeasure(
    val price: Price1,
    val unit: String,
  )

  /**
   * Named Price1 so it does not clash with the outer Price class.
   */
  data class Price1(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
