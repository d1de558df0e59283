/*
 * Holds a site's optional average rating and review count.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteReviewFragment(
  val averageRating: Double?,
  val count: Int?,
) : Fragment.Data
