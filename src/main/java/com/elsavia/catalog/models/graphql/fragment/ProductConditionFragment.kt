/*
 * Holds a product condition with its id, label, state enum and a nullable description.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.elsavia.catalog.models.graphql.type.ProductConditionState

data class ProductConditionFragment(
  val id: String,
  val label: String,
  val state: ProductConditionState,
  val description: String?,
) : Fragment.Data
