/*
 * Holds a GraphQL price fragment's result as immutable data for Apollo's Fragment.Data; each price
 * part pairs its __typename with a nested fragment that carries the values.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.PriceType

/**
 * Only current is non-null, so callers must handle a missing tax-free price, discount,
 * unit-of-measure price, price type or new price.
 */
data class PriceFragment(
        val current: Current, 
        val currentTaxFree: CurrentTaxFree?, 
        val discount: Discount?, 
        val pricePerUnitOfMeasure: PricePerUnitOfMeasure?, 
        val priceType: PriceType?, 
        val newPrice: NewPrice?
) : Fragment.Data {
    data class Current(
            val __typename: String, 
            val amountFragment: AmountFragment
    )

    data class CurrentTaxFree(
            val __typename: String, 
            val amountFragment: AmountFragment
    )

    data class Discount(
            val __typename: String, 
            val discountFragment: DiscountFragment
    )

    data class PricePerUnitOfMeasure(
            val __typename: String, 
            val priceMeasureFragment: PriceMeasureFragment
    )

    /**
     * Uses AmountFragment, like Current and CurrentTaxFree.
     */
    data class NewPrice(
            val __typename: String, 
            val amountFragment: AmountFragment
    )
}
