/*
 * Holds an estimation's required amount and id plus an optional state and product; Amount keeps
 * __typename beside AmountFragment's data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.EstimationState

data class EstimationFragment(
  val amount: Amount,
  val id: String,
  val state: EstimationState?,
  val product: Product?
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )

  data class Product(
    val brand: String?,
    val label: String?
  )
}
