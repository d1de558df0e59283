package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data with a non-null id and title, compared field by field.
 */
data class WidgetFragment(
  val id: String,
  val title: String
) : Fragment.Data
