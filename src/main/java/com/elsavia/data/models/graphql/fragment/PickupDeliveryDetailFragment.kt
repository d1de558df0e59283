/*
 * Holds parsed pickup delivery details. Opening hours and address each keep __typename beside
 * their wrapped fragment data, and only collectedBy and pickupOpeningHours may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PickupDeliveryDetailFragment(
        val collectedBy: String?,
        val label: String,
        val pickupOpeningHours: PickupOpeningHours?,
        val pickupAddress: PickupAddress,
) : Fragment.Data {

    data class PickupOpeningHours(
            val __typename: String,
            val openingHoursFragment: OpeningHoursFragment,
    )

    data class PickupAddress(
            val __typename: String,
            val pickUpPointAddressFragment: PickUpPointAddressFragment,
    )
}
