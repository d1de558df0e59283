/*
 * Holds a list of plans, each pairing a type name with plan fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MobileInsuranceServicesFragment(
  val plans: List<Plan>
) : Fragment.Data {
  data class Plan(
    val __typename: String,
    val mobileInsurancePlanFragment: MobileInsurancePlanFragment
  )
}
