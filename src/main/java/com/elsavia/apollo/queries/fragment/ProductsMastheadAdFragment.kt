/*
 * Holds a masthead ad's fragment data. content is required, but its nested content fragment may be
 * null, and kaminoTracking as a whole is optional.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductsMastheadAdFragment(
  val advertiserName: String?,
  val brandName: String?,
  val content: Content,
  val kaminoTracking: KaminoTracking?,
  val paidBy: String?,
  val isDsaApplicable: Boolean
) : Fragment.Data {
  data class Content(
    val __typename: String,
    val productsMastheadAdContentFragment: ProductsMastheadAdContentFragment?
  )

  data class KaminoTracking(
    val __typename: String,
    val productsAdKaminoTrackingFragment: ProductsAdKaminoTrackingFragment
  )
}
