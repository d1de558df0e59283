/*
 * Holds a delivery mode's code and label as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryModeFragment(
  val code: String,
  val label: String,
) : Fragment.Data
