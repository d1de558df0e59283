/*
 * Builds the app-side pickup detail from a PickupDeliveryDetailFragment. Nested fragments are
 * handed to the address and opening-hours mappers.
 */
package elsavia.network.models.purchase

import elsavia.network.models.common.BLGOpeningHours

import com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment

/**
 * from fragment PickupDeliveryDetailFragment
 */
data class BLGPickupDeliveryDetail(
    val label: String,
    val pickupAddress: BLGPickupAddress,
    val pickupOpeningHours: BLGOpeningHours?,
    val collectedBy: String?
) {
    companion object {
        /**
         * The pickup address is always mapped. Opening hours stay null if either the field or its
         * inner fragment is null, instead of failing.
         */
        fun from(dto: PickupDeliveryDetailFragment) =
            BLGPickupDeliveryDetail(
                label = dto.label,
                pickupAddress = dto.pickupAddress.pickupPointAddressFragment.let { BLGPickupAddress.from(it) },
                pickupOpeningHours = dto.pickupOpeningHours?.openingHoursFragment?.let { BLGOpeningHours.from(it) },
                collectedBy = dto.collectedBy
            )
    }
}
