/*
 * Holds the data of one GraphQL fragment for a linked corner section: a title, site name, active
 * flag, four numbered subtitle and description slots, and wrapper classes that each pair a
 * __typename with another fragment's data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every property is nullable, so any slot may be absent and callers must null-check before use.
 */
data class SiteLinkedCornerFragment(
        val title: String?,
        val siteName: String?,
        val active: Boolean?,
        val subtitle1: String?,
        val image1: Image1?,
        val cta1: Cta1?,
        val description1: String?,
        val subtitle2: String?,
        val image2: Image2?,
        val description2: String?,
        val subtitle3: String?,
        val image3: Image3?,
        val description3: String?,
        val subtitle4: String?,
        val cornerImage: CornerImage?,
        val description4: String?,
        val cta4: Cta4?,
        val logo: Logo?
) : Fragment.Data {
    /**
     * Image1, Image2, Image3 and Logo share this shape, each holding non-null SiteImageFragment
     * data.
     */
    data class Image1(
            val __typename: String,
            val siteImageFragment: SiteImageFragment
    )

    data class Cta1(
            val __typename: String,
            val siteCommonFragment: SiteCommonFragment
    )

    data class Image2(
            val __typename: String,
            val siteImageFragment: SiteImageFragment
    )

    data class Image3(
            val __typename: String,
            val siteImageFragment: SiteImageFragment
    )

    /**
     * Unlike the other images, this one wraps SiteCornerImageFragment.
     */
    data class CornerImage(
            val __typename: String,
            val siteCornerImageFragment: SiteCornerImageFragment
    )

    /**
     * Cta1 and Cta4 both wrap SiteCommonFragment.
     */
    data class Cta4(
            val __typename: String,
            val siteCommonFragment: SiteCommonFragment
    )

    data class Logo(
            val __typename: String,
            val siteImageFragment: SiteImageFragment
    )
}
