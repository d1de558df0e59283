/*
 * Holds a parsed repair bonus fragment with five required fields, three of which wrap a __typename
 * and a nested fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceRepairBonusesFragment(
    val amount: Amount,
    val claim: Claim,
    val id: String,
    val product: Product,
    val referenceId: String,
) : Fragment.Data {
    /**
     * Each nested class pairs the GraphQL __typename with fragment data read from that same
     * object.
     */
    data class Amount(
        val __typename: String,
        val amountFragment: AmountFragment,
    )

    data class Product(
        val __typename: String,
        val insuranceContractRepairBonusProductFragment: InsuranceContractRepairBonusProductFragment,
    )

    data class Claim(
        val __typename: String,
        val insuranceContractRepairBonusClaimFragment: InsuranceContractRepairBonusClaimFragment,
    )
}
