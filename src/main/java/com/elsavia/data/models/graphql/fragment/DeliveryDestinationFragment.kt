/*
 * Describes where a delivery goes as three optional parts: an address, a site or a pickup point.
 * Each part pairs a type name string with its own fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryDestinationFragment(
    val address: Address?,
    val site: Site?,
    val pickupPoint: PickupPoint?
) : Fragment.Data {
    data class Address(
        val __typename: String,
        val deliveryAddressFragment: DeliveryAddressFragment
    )

    data class Site(
        val __typename: String,
        val purchaseSiteFragment: PurchaseSiteFragment
    )

    data class PickupPoint(
        val __typename: String,
        val pickUpPointFragment: PickUpPointFragment
    )
}
