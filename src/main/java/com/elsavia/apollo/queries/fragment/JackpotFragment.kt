/*
 * Holds a jackpot's points, its missing points for activation, an optional expiry date and
 * next-day flag, a required amount and optional sub-jackpots. Each nested class pairs a __typename
 * with the fragment read from that same object.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Fragment

data class JackpotFragment(
        val points: Int,
        val missingPointsForActivation: Int,
        val expirationDate: BLGLocalDate?,
        val earnTomorrow: Boolean?,
        val amount: Amount,
        val subJackpots: List<SubJackpot>?
) : Fragment.Data {
    data class Amount(
            val __typename: String,
            val amountFragment: AmountFragment
    )

    data class SubJackpot(
            val __typename: String,
            val subJackpotFragment: SubJackpotFragment
    )
}
