/*
 * Holds the data of a GraphQL delivery-modality fragment for an order: its mode, delivery-type
 * flags, slot, contact, destination, packages, items and availability. Each nested class pairs a
 * __typename with the data of another fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

/**
 * Mode, items and the Boolean flags are non-null, while slot details, contact, destination,
 * packages and the promise label may be null.
 */
data class DeliveryModalityFragment(
    val mode: Mode,
    val isStoreWithdrawal: Boolean,
    val isPickupPoint: Boolean,
    val isDelivery: Boolean,
    val slot: String?,
    val slotDeliveryDate: LocalDate?,
    val slotDeliveryTime: String?,
    val contact: Contact?,
    val destination: Destination?,
    val packages: List<Package?>?,
    val items: List<Item>,
    val isAvailable: Boolean,
    val promiseDeliveryLabel: String?
) : Fragment.Data {
    data class Mode(
        val __typename: String,
        val deliveryModeFragment: DeliveryModeFragment
    )

    data class Contact(
        val __typename: String,
        val deliveryContactFragment: DeliveryContactFragment
    )

    data class Destination(
        val __typename: String,
        val deliveryDestinationFragment: DeliveryDestinationFragment
    )

    /**
     * The packages list may itself be null and may also hold null entries, so readers must check
     * both levels.
     */
    data class Package(
        val __typename: String,
        val orderPackageFragment: OrderPackageFragment
    )

    data class Item(
        val __typename: String,
        val purchaseItemFragment: PurchaseItemFragment
    )
}
