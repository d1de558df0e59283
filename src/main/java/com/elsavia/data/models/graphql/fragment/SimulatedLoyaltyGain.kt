/*
 * Holds a simulated loyalty gain: an amount object carrying its GraphQL type name and amount
 * fields, plus a loyalty program value.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ProgramLoyalty

data class SimulatedLoyaltyGain(
    val amount: Amount,
    val withProgram: ProgramLoyalty
) : Fragment.Data {
    data class Amount(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
