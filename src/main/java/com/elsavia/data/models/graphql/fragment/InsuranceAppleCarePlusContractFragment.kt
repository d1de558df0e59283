/*
 * Holds one parsed GraphQL fragment: a list of contracts, each pairing its __typename with shared
 * contract data, plus an optional URL and required terms text.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceAppleCarePlusContractFragment(
    val contracts: List<Contract>,
    val emptyStateUrl: String?,
    val generalTermsAndConditions: String
) : Fragment.Data {
    data class Contract(
        val __typename: String,
        val insuranceContractFragment: InsuranceContractFragment
    )
}
