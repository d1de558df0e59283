package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class WarrantyServiceFragment(
  val offerId: String,
  val label: String,
  val shortDescription: String,
  val longDescription: String,
  val sellingPrice: SellingPrice,
  val duration: Int,
  /**
   * Famille article
   */
  val merchandiseGroup: String,
) : Fragment.Data {
  /**
   * Price fields come from SellingPriceFragment, which is spread into the same JSON object as
   * __typename.
   */
  data class SellingPrice(
    val __typename: String,
    val sellingPriceFragment: SellingPriceFragment,
  )
}
