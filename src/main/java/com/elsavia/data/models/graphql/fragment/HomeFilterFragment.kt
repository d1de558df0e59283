/*
 * Holds the three required strings of a home filter fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class HomeFilterFragment(
  val source: String,
  val title: String,
  val widgetId: String,
) : Fragment.Data
