/*
 * Fragment data holding the number of offers and the lowest amount, whose fields come through
 * AmountFragment together with its __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class OtherOffersCountFragment(
    val lowestAmount: LowestAmount,
    val numberOfOffers: Int
) : Fragment.Data {
    data class LowestAmount(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
