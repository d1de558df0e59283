/*
 * Holds an optional image, which wraps its type name and image fragment, plus an optional
 * description.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteCornerImageFragment(
    val image: Image?,
    val description: String?
) : Fragment.Data {
    data class Image(
        val __typename: String,
        val siteImageFragment: SiteImageFragment
    )
}
