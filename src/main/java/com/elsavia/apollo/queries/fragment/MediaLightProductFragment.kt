/*
 * Holds required image and video string lists, an optional arrow string and an optional nested
 * durability object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MediaLightProductFragment(
  val images: List<String>,
  val energeticArrow: String?,
  val durability: Durability?,
  val videos: List<String>,
) : Fragment.Data {
  data class Durability(
    val __typename: String,
    val durabilityFragment: DurabilityFragment,
  )
}
