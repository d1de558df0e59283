/*
 * Holds one purchase's detail as a GraphQL fragment result. Scalar fields sit directly on the
 * outer class, while each nested object is a wrapper that pairs its __typename with another
 * fragment type holding the actual fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.PurchaseReturnability
import org.threeten.bp.LocalDate

/**
 * Only date, id, products, purchaseOrigin, isCancelable and returnability are non-null. Invoices
 * and sequencer may be null or contain null entries, while products entries cannot be null.
 */
data class PurchaseDetailFragment(
    val barCode: String?,
    val buybackPrice: BuybackPrice?,
    val date: LocalDate,
    val id: String,
    val mkpSaleId: String?,
    val invoices: List<Invoice?>?,
    val products: List<Product>,
    val purchaseOrigin: PurchaseOrigin,
    val sequencer: List<Sequencer?>?,
    val status: Int?,
    val totalPrice: TotalPrice?,
    val isCancelable: Boolean,
    val returnability: PurchaseReturnability
) : Fragment.Data {
    /**
     * Shares its shape with TotalPrice: both hand the amount to AmountFragment.
     */
    data class BuybackPrice(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class Invoice(
        val __typename: String,
        val purchaseInvoiceFragment: PurchaseInvoiceFragment
    )

    data class Product(
        val __typename: String,
        val anyPurchaseProductFragment: AnyPurchaseProductFragment
    )

    data class PurchaseOrigin(
        val __typename: String,
        val purchaseOriginFragment: PurchaseOriginFragment
    )

    data class Sequencer(
        val __typename: String,
        val purchaseDetailItemSequencerFragment: PurchaseDetailItemSequencerFragment
    )

    data class TotalPrice(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
