/*
 * Holds one parsed search category: required id, label and slug, optional image and redirect URLs,
 * and subcategories that each wrap a SubCategoryFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchCategoryFragment(
  val id: String,
  val imageUrl: String?,
  val label: String,
  val siteUrlPathSlug: String,
  val redirectionUrl: String?,
  val subCategories: List<SubCategory>
) : Fragment.Data {
  data class SubCategory(
    val __typename: String,
    val subCategoryFragment: SubCategoryFragment
  )
}
