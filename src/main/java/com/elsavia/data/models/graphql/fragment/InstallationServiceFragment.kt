/*
 * Holds one installation service read from GraphQL: six scalar fields plus a selling price that
 * keeps its __typename beside the shared selling price fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InstallationServiceFragment(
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
