/*
 * Immutable model of an insurance offer read from a GraphQL response, with its price held as a
 * nested selling-price fragment plus its type name.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceServiceFragment(
  val offerId: String,
  val label: String,
  val shortDescription: String,
  val longDescription: String,
  val sellingPrice: SellingPrice,
  val duration: Int,
  val merchandiseGroup: String
) : Fragment.Data {
  data class SellingPrice(
    val __typename: String,
    val sellingPriceFragment: SellingPriceFragment
  )
}
