/*
 * Holds one support item's data as a GraphQL fragment result, where invoice, opened case and
 * product each wrap a nested fragment with its type name.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SupportCaseCreationProcess

/**
 * support service item infos
 *
 */
data class SupportItemFragment(
    val buyingDate: BLGOffsetDateTime,
    val caseCreationProcess: SupportCaseCreationProcess?,
    val invoice: Invoice?,
    /**
     * True if item is eligible to support infinity
     */
    val isEligibleInfinity: Boolean,
    val openedCase: OpenedCase?,
    val product: Product,
    val saleId: String,
    val saleLine: String,
    val warrantyEndDate: BLGOffsetDateTime?,
    /**
     * Document urls
     */
    val documentUrls: List<String>?
) : Fragment.Data {
    /**
     * Pairs the returned __typename with the nested invoice fragment; the parent's invoice field
     * may be null.
     */
    data class Invoice(
        val __typename: String,
        val supportItemInvoiceFragment: SupportItemInvoiceFragment
    )

    /**
     * Same wrapping for the support case fragment; openedCase may also be null.
     */
    data class OpenedCase(
        val __typename: String,
        val supportCaseFragment: SupportCaseFragment
    )

    /**
     * Unlike the other two wrappers, product is non-null on the parent, so every item has one.
     */
    data class Product(
        val __typename: String,
        val supportProductInfoFragment: SupportProductInfoFragment
    )
}
