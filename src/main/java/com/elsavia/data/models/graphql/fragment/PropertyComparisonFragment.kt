/*
 * Pairs a required label with a display value that may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PropertyComparisonFragment(
  val displayValue: String?,
  val label: String
) : Fragment.Data
