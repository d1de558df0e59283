/*
 * Holds one widget entry's label, image, title and link; imageUrl and title are required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class CommercialServicesWidgetItemFragment(
  val accessibilityLabel: String?,
  val imageUrl: String,
  val title: String,
  val url: String?,
) : Fragment.Data
