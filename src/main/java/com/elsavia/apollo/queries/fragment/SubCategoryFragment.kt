/*
 * Holds one category's identifiers, label and URLs, with child entries that each carry a
 * __typename and a nested SubSubCategoryFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SubCategoryFragment(
    val id: String,
    val imageUrl: String?,
    val label: String,
    val siteUrlPathSlug: String,
    val redirectionUrl: String?,
    val subCategories: List<SubCategory>,
) : Fragment.Data {
  data class SubCategory(
    val __typename: String,
    val subSubCategoryFragment: SubSubCategoryFragment,
  )
}
