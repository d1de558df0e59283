/*
 * Holds a search category with its optional image and redirection URLs and its subcategories, each
 * pairing a __typename with a SubCategoryFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SearchCategoryFragment(
    val id: String,
    val imageUrl: String?,
    val label: String,
    val siteUrlPathSlug: String,
    val redirectionUrl: String?,
    val subCategories: List<SubCategory>,
) : Fragment.Data {
    data class SubCategory(
        val __typename: String,
        val subCategoryFragment: SubCategoryFragment
    )
}
