/*
 * Holds the fields read for a generic product; the name, price and media entries each pair their
 * __typename with a nested fragment model.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class GenericProductFragment(
  val elsaviaProductId: String,
  val name: Name,
  val offerId: String,
  val typology: String?,
  val price: Price,
  val media: Media?,
  val ratings: Double?,
  val reviews: Int?,
) : Fragment.Data {
  /**
   * Name and price are non-null in the product, while media may be null.
   */
  data class Name(
    val __typename: String,
    val productNameFragment: ProductNameFragment,
  )

  data class Price(
    val __typename: String,
    val priceFragment: PriceFragment,
  )

  data class Media(
    val __typename: String,
    val mediaLightProductFragment: MediaLightProductFragment,
  )
}
