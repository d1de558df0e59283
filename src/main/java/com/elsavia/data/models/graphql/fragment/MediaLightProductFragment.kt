/*
 * Product media: a required list of image strings, an optional string, and optional durability
 * holding a typename plus a durability fragment.
 */
package com.elsavia.data.models.graphql.fragment

data class MediaLightProductFragment(
  val images: List<String>,
  val energeticArrow: String?,
  val durability: Durability?,
) : com.apollographql.apollo.api.Fragment.Data {
  data class Durability(
    val __typename: String,
    val durabilityFragment: DurabilityFragment,
  )
}
