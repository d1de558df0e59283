/*
 * Holds jackpot data: points, points still missing before activation, an optional expiry date, an
 * amount and optional sub-jackpots, each pairing a type name with a nested fragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class JackpotFragment(
    val points: Int,
    val missingPointsForActivation: Int,
    val expirationDate: LocalDate?,
    val amount: Amount,
    val subJackpots: List<SubJackpot>?
) : Fragment.Data {
    data class SubJackpot(
        val __typename: String,
        val subJackpotFragment: SubJackpotFragment
    )

    data class Amount(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
