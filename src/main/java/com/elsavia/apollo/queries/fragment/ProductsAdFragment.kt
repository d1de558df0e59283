/*
 * Holds a products ad's advertiser, brand and paidBy strings, a non-null DSA flag, and content and
 * tracking wrappers each pairing a __typename with its fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductsAdFragment(
  val advertiserName: String?,
  val brandName: String?,
  val content: Content,
  val kaminoTracking: KaminoTracking?,
  val paidBy: String?,
  val isDsaApplicable: Boolean
) : Fragment.Data {
  data class Content(
    val __typename: String,
    val productsAdContentFragment: ProductsAdContentFragment
  )

  data class KaminoTracking(
    val __typename: String,
    val productsAdKaminoTrackingFragment: ProductsAdKaminoTrackingFragment
  )
}
