/*
 * Holds one product condition: a required id, label and state, plus an optional description.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ProductConditionState

data class ProductConditionFragment(
  val id: String,
  val label: String,
  val state: ProductConditionState,
  val description: String?
) : Fragment.Data
