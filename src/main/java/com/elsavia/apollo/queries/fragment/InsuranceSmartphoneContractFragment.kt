/*
 * Holds the data that the smartphone contract fragment selects. Contracts are grouped into active,
 * pending and being-terminated lists, and each entry wraps a shared InsuranceContractFragment
 * along with its __typename.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceSmartphoneContractFragment(
  val actives: List<Active>,
  val pending: List<Pending>,
  val beingTerminated: List<BeingTerminated>,
  val emptyState: EmptyState?
) : Fragment.Data {
  data class Active(
    val __typename: String,
    val insuranceContractFragment: InsuranceContractFragment
  )

  data class Pending(
    val __typename: String,
    val insuranceContractFragment: InsuranceContractFragment
  )

  data class BeingTerminated(
    val __typename: String,
    val insuranceContractFragment: InsuranceContractFragment
  )

  data class EmptyState(
    val __typename: String,
    val insuranceEmptyStateFragment: InsuranceEmptyStateFragment
  )
}
