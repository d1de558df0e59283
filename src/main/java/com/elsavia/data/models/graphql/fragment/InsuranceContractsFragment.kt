/*
 * Holds GraphQL fragment data grouping insurance contracts into four optional slots, each wrapping
 * a nested contract fragment with its __typename string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Any of the four slots may be null, so callers must check each one before reading its nested
 * fragment.
 */
data class InsuranceContractsFragment(
    val home: Home?,
    val smartphone: Smartphone?,
    val closed: Closed?,
    val appleCare: AppleCare?,
) : Fragment.Data {
    /**
     * Same shape as the three wrappers below: a type name plus one nested fragment.
     */
    data class Home(
        val __typename: String,
        val insuranceHomeContractFragment: InsuranceHomeContractFragment,
    )
    data class Smartphone(
        val __typename: String,
        val insuranceSmartphoneContractFragment: InsuranceSmartphoneContractFragment,
    )
    data class Closed(
        val __typename: String,
        val insuranceClosedContractFragment: InsuranceClosedContractFragment,
    )
    data class AppleCare(
        val __typename: String,
        val insuranceAppleCarePlusContractFragment: InsuranceAppleCarePlusContractFragment,
    )
}
