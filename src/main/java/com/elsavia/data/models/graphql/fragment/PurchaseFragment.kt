/*
 * Holds one purchase as an Apollo fragment data object, whose nested wrappers each pair a GraphQL
 * __typename with a separately defined fragment. Amounts are plain Doubles, with the currency kept
 * apart as a nullable String.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDateTime

/**
 * Billing address, counts, amounts and flags are required. Breadcrumb, status, the lists and the
 * vendor fields may be null, so readers must handle missing values.
 */
data class PurchaseFragment(
    val id: String,
    val creationDate: LocalDateTime,
    val breadcrumb : List<Breadcrumb>?,
    val orderStatus: OrderStatus?,
    val origin : String?,
    val nbOfProducts : Int,
    val deposit: Double,
    val amountDue : Double,
    val amountWithTaxes: Double,
    val amountOfDeliveryFeesWithTaxes: Double,
    val currency : String?,
    val billingAddress: BillingAddress,
    val deliveryModalities: List<DeliveryModality>?,
    val invoices: List<Invoice>?,
    val mkpInvoices: List<MkpInvoice>?,
    val isInProgress : Boolean,
    val isCanceled : Boolean,
    val isMkp : Boolean,
    val mkpVendorId : Int?,
    val mkpVendorName : String?
) : Fragment.Data {

    data class Breadcrumb( val __typename: String, val orderStateFragment: com.elsavia.data.models.graphql.fragment.OrderStateFragment
    )

    data class OrderStatus( val __typename: String, val orderStatusFragment: com.elsavia.data.models.graphql.fragment.OrderStatusFragment
    )

    data class BillingAddress( val __typename: String, val billingAddressFragment: com.elsavia.data.models.graphql.fragment.BillingAddressFragment
    )

    data class DeliveryModality( val __typename: String, val deliveryModalityFragment: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment
    )

    /**
     * Invoice and MkpInvoice wrap the same PurchaseInvoiceFragment, so entries of both lists share
     * one shape.
     */
    data class Invoice( val __typename: String, val purchaseInvoiceFragment: com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment
    )

    data class MkpInvoice( val __typename: String, val purchaseInvoiceFragment: com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment
    )

}
