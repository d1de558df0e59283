/*
 * Holds one purchased product's details as an immutable value that implements Apollo's
 * Fragment.Data. Each nested object field is a small wrapper that pairs a GraphQL __typename with
 * another fragment type holding the actual fields. Dates use the BLGLocalDate and BLGLocalDateTime
 * adapter types.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateTime
import com.apollographql.apollo.api.Fragment

/**
 * Only name, quantity, status, actions and isPublished are non-nullable, so callers must handle
 * absence for every other field. The actions list itself is never null but may be empty, while
 * commissioning and taxes may be null or empty.
 */
data class PurchaseDetailProductFragment(
        val amount: Amount?,
        val brand: String?,
        val actions: List<Action>,
        val commissioning: List<String>?,
        val deliveryDate: BLGLocalDateTime?,
        val deliveryDetail: DeliveryDetail?,
        val id: String?,
        val imgUrl: String?,
        val mkpLineId: String?,
        val mkpOpenedIncident: MkpOpenedIncident?,
        val mkpVendor: MkpVendor?,
        val name: String,
        val productCondition: ProductCondition?,
        val quantity: Int,
        val status: Status,
        val taxes: List<Tax>?,
        val warrantyEndDate: BLGLocalDate?,
        val isPublished: Boolean
) : Fragment.Data {
    /**
     * Every nested class follows this shape: __typename holds the concrete GraphQL type name and
     * the single property holds the reused fragment. Data-class equality therefore compares both
     * values.
     */
    data class Status(
            val __typename: String,
            val purchaseProductStatusFragment: PurchaseProductStatusFragment
    )

    data class Amount(
            val __typename: String,
            val amountFragment: AmountFragment
    )

    data class MkpVendor(
            val __typename: String,
            val productVendorFragment: ProductVendorFragment
    )

    data class ProductCondition(
            val __typename: String,
            val productConditionFragment: ProductConditionFragment
    )

    data class DeliveryDetail(
            val __typename: String,
            val deliveryDetailProductFragment: DeliveryDetailProductFragment
    )

    data class Tax(
            val __typename: String,
            val purchaseTaxFragment: PurchaseTaxFragment
    )

    data class MkpOpenedIncident(
            val __typename: String,
            val purchaseDetailMkpIncidentFragment: PurchaseDetailMkpIncidentFragment
    )

    /**
     * Element type of the non-null actions list, where each entry wraps one ActionItemFragment.
     */
    data class Action(
            val __typename: String,
            val actionItemFragment: ActionItemFragment
    )
}
