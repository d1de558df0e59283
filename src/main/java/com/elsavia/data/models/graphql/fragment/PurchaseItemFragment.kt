/*
 * Models one purchased line item as Apollo fragment data: quantity, tax amounts, warranty end date
 * and cancel flag sit directly on it, while product, status and buyback are nested wrappers
 * pairing a __typename with their own fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

/**
 * Only status, warrantyEndDate and buyback may be null; every amount field is a non-null Double.
 */
data class PurchaseItemFragment(
        val id: Int,
        val product: Product,
        val quantity: Int,
        val status: Status?,
        val warrantyEndDate: LocalDate?,
        val amountWithTaxes: Double,
        val amountWithoutTaxes: Double,
        val amountOfRecyclingTaxes: Double,
        val amountOfPrivateCopyingTaxes: Double,
        val packages: List<String>,
        val isCanceled: Boolean,
        val buyback: Buyback?
): Fragment.Data {

    data class Product(
            val __typename: String,
            val purchaseProductFragment: PurchaseProductFragment
    )

    data class Status(
            val __typename: String,
            val purchaseItemStatusFragment: PurchaseItemStatusFragment
    )

    data class Buyback(
            val __typename: String,
            val buyBackFragment: BuyBackFragment
    )
}
