/*
 * Holds a parsed fragment listing terminated contracts, each pairing its __typename with shared
 * contract data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceClosedContractFragment(
    val terminated: List<Terminated>
) : Fragment.Data {
    data class Terminated(
        val __typename: String,
        val insuranceContractFragment: InsuranceContractFragment
    )
}
