/*
 * Models a category whose title, accessibility text, image and link may each be null; the image
 * pairs its typename with an AemImageFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AemCategoryFragment(
    val title: String?,
    val descriptifAccessibility: String?,
    val image: Image?,
    val url: String?
) : Fragment.Data {
    data class Image(
        val __typename: String,
        val aemImageFragment: AemImageFragment
    )
}
