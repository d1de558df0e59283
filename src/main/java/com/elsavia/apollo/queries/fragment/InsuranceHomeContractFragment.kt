/*
 * Holds Apollo GraphQL fragment data that sorts insurance contracts into active, pending and
 * being-terminated lists, with an optional empty state; each entry pairs its __typename with a
 * nested contract fragment.
 */
package com.elsavia.apollo.queries.fragment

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

    /**
     * The parent's emptyState field is nullable, so this may be absent.
     */
    data class EmptyState(
        val __typename: String,
        val insuranceEmptyStateFragment: InsuranceEmptyStateFragment
    )
}
