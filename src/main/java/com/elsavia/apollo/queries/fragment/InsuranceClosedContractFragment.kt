/*
 * Holds a list of terminated entries, each pairing a type name with a nested contract fragment's
 * data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceClosedContractFragment(
  val terminated: List<Terminated>,
) : Fragment.Data {
  data class Terminated(
    val __typename: String,
    val insuranceContractFragment: InsuranceContractFragment,
  )
}
