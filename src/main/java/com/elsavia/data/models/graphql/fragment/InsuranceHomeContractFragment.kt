/*
 * Holds a GraphQL fragment result that groups insurance contracts into active, pending and
 * being-terminated lists, each entry pairing its __typename with an InsuranceContractFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceHomeContractFragment(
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
