/*
 * Carries the cancellation reason strings read from a GraphQL response.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseCancellationReasonsFragment(
  val options: List<String>,
) : Fragment.Data
