/*
 * Holds an insurance contracts screen's contracts, an optional empty-state URL and the required
 * general terms text.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceAppleCarePlusContractFragment(
  val contracts: List<Contract>,
  val emptyStateUrl: String?,
  val generalTermsAndConditions: String,
) : Fragment.Data {
  data class Contract(
    val __typename: String,
    val insuranceContractFragment: InsuranceContractFragment,
  )
}
