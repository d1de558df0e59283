/*
 * Holds product media: required image and video string lists, an optional energeticArrow, and
 * optional reparability and durability blocks, each pairing a __typename with a nested fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MediaProductFragment(
    val images: List<String>,
    val videos: List<String>,
    val energeticArrow: String?,
    val reparability: Reparability?,
    val durability: Durability?
) : Fragment.Data {
    data class Reparability(
        val __typename: String,
        val reparabilityFragment: ReparabilityFragment
    )

    data class Durability(
        val __typename: String,
        val durabilityFragment: DurabilityFragment
    )
}
