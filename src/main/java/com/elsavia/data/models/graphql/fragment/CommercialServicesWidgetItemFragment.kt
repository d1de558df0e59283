package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

// Data of the CommercialServicesWidgetItemFragment GraphQL fragment.
data class CommercialServicesWidgetItemFragment(
  val accessibilityLabel: String?,
  val imageUrl: String,
  val title: String,
  val url: String?,
) : Fragment.Data
