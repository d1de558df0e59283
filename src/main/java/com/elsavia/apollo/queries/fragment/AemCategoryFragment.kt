/*
 * Holds one category's response data, with an optional image whose fields come from
 * AemImageFragment.
 */
package com.elsavia.apollo.queries.fragment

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
