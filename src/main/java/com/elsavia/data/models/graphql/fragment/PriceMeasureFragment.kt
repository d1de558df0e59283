/*
 * Holds a parsed price-per-measure fragment: a typed price carrying an amount fragment, plus its
 * unit string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PriceMeasureFragment (
    val price: Price,
    val unit: String
): Fragment.Data {
    data class Price(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
