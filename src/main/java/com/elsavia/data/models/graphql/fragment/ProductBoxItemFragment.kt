package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data holding two non-null strings, label and value, compared by value.
 */
data class ProductBoxItemFragment(
  val label: String,
  val `value`: String
) : Fragment.Data
