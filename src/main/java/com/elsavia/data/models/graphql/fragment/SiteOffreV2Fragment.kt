/*
 * Apollo fragment data holding a nullable Photo, three nullable strings and two nullable
 * threetenbp LocalDate values; a present Photo always has a non-null __typename and
 * SiteImageFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

import org.threeten.bp.LocalDate

data class SiteOffreV2Fragment(
    val photo: Photo?,
    val legende: String?,
    val details: String?,
    val url: String?,
    val dateDeDemarrage: LocalDate?,
    val dateDeFin: LocalDate?
) : Fragment.Data {
    data class Photo(
        val __typename: String,
        val siteImageFragment: SiteImageFragment
    )
}
