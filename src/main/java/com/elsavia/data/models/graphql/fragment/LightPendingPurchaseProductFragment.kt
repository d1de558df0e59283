/*
 * Holds one product line of a pending purchase with an optional quantity and label, a required
 * Status wrapper and the spread GenericPurchaseProductFragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class LightPendingPurchaseProductFragment(
    val __typename: String,
    val quantity: Int?,
    val label: String?,
    val status: Status,
    val genericPurchaseProductFragment: GenericPurchaseProductFragment,
) : Fragment.Data {
    data class Status(
        val __typename: String,
        val purchaseProductStatusFragment: PurchaseProductStatusFragment,
    )
}
