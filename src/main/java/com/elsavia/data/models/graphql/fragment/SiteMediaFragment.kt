/*
 * Immutable Apollo fragment data made of three nullable strings and two nullable lists; each list
 * entry may itself be null, and otherwise carries one nullable url.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteMediaFragment(
    val url: String?,
    val instagram: String?,
    val facebookUrl: String?,
    val mediaMains: List<MediaMain?>?,
    val mediaSites: List<MediaSite?>?
) : Fragment.Data {
    data class MediaMain(
        val url: String?
    )

    data class MediaSite(
        val url: String?
    )
}
