/*
 * Holds a purchase-detail GraphQL fragment result as immutable data. The outer class carries the
 * purchase's own fields. Each nested class wraps one child object as its __typename plus one
 * fragment holding that object's fields, so reading a value takes two steps, such as
 * totalPrice?.amountFragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PurchaseReturnability

/**
 * Only date, id, isCancelable, isLvbAppointmentUpdatable, products, purchaseOrigin and
 * returnability are non-null. Invoices and sequencer can be null as a whole and can also contain
 * null entries.
 */
data class PurchaseDetailFragment(
    val barCode: String?,
    val buybackPrice: BuybackPrice?,
    val date: BLGLocalDate,
    val id: String,
    val invoices: List<Invoice?>?,
    val isCancelable: Boolean,
    val isLvbAppointmentUpdatable: Boolean,
    val mkpSaleId: String?,
    val products: List<Product>,
    val purchaseOrigin: PurchaseOrigin,
    val returnability: PurchaseReturnability,
    val sequencer: List<Sequencer?>?,
    val status: Int?,
    val totalPrice: TotalPrice?,
    val vendorAlreadyEvaluated: Boolean?
) : Fragment.Data {
    data class TotalPrice(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    /**
     * All three fragment fields are nullable, and nothing here requires any of them to be set, so
     * callers check each one.
     */
    data class Product(
        val __typename: String,
        val purchaseDetailLoyaltyFragment: PurchaseDetailLoyaltyFragment?,
        val purchaseDetailProductFragment: PurchaseDetailProductFragment?,
        val purchaseDetailServiceFragment: PurchaseDetailServiceFragment?
    )

    data class BuybackPrice(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class PurchaseOrigin(
        val __typename: String,
        val purchaseOriginFragment: PurchaseOriginFragment
    )

    data class Invoice(
        val __typename: String,
        val purchaseInvoiceFragment: PurchaseInvoiceFragment
    )

    data class Sequencer(
        val __typename: String,
        val purchaseDetailItemSequencerFragment: PurchaseDetailItemSequencerFragment
    )
}
