/*
 * Holds one parsed destock entry in which every field is nullable; Image pairs the JSON __typename
 * with the image fields parsed from that same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

data class SiteDestockFragment(
  val image: Image?,
  val title: String?,
  val previousPriceString: String?,
  val previousPercentageString: String?,
  val currentPriceString: String?,
  val description: String?,
  val dateDeDemarrage: LocalDate?,
  val dateDeFin: LocalDate?,
  val productUrl: String?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val siteImageFragment: SiteImageFragment,
  )
}
