/*
 * Holds a category code and its services, each tagged with __typename alongside the shared service
 * fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceServiceCategoryFragment(
  val code: String,
  val values: List<Value>,
) : Fragment.Data {
  data class Value(
    val __typename: String,
    val insuranceServiceFragment: InsuranceServiceFragment,
  )
}
