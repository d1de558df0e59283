/*
 * Holds one universe record: id, optional image URL, label, slug and subcategories, each pairing a
 * typename with a category fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SearchUniverseFragment(
  val id: String,
  val imageUrl: String?,
  val label: String,
  val siteUrlPathSlug: String,
  val subCategories: List<SubCategory>
) : Fragment.Data {
  data class SubCategory(
    val __typename: String,
    val searchCategoryFragment: SearchCategoryFragment
  )
}
