/*
 * Holds a priced service offer: an offer id, three text fields, and a selling price with a
 * with-VAT and a without-VAT amount.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class ServiceFragment(
    val offerId: String,
    val label: String,
    val longDescription: String,
    val sellingPrice: SellingPrice,
    val shortDescription: String,
) : Fragment.Data {

    data class SellingPrice(
        val currentAmountWithVAT: CurrentAmountWithVAT,
        val currentAmountWithoutVAT: CurrentAmountWithoutVAT,
    )

    /**
     * Each amount pairs its reported type name with an amount fragment.
     */
    data class CurrentAmountWithVAT(
        val __typename: String,
        val amountFragment: AmountFragment,
    )

    data class CurrentAmountWithoutVAT(
        val __typename: String,
        val amountFragment: AmountFragment,
    )
}
