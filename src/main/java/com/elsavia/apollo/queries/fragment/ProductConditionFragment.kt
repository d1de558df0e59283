/*
 * Holds one product condition decoded from a GraphQL response, where only description may be null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ProductConditionState

data class ProductConditionFragment(
  val description: String?,
  val id: String,
  val label: String,
  val state: ProductConditionState
) : Fragment.Data
