/*
 * Builds the home-delivery detail model from its fragment. The carrier name and address are
 * required, while the date and the planning-slot bounds may be missing.
 */
package elsavia.network.models.purchase

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateTime
import com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment

data class BLGHomeDeliveryDetail(
    val carrierName: String,
    val address: BLGDeliveryAddress,
    val deliveryDate: BLGLocalDate?,
    val startPlanningSlot: BLGLocalDateTime?,
    val endPlanningSlot: BLGLocalDateTime?,
) {
    companion object {
        /**
         * The address comes from the fragment nested under dto.address. The nullable date and slot
         * bounds pass straight through, so a missing value on the server stays null here.
         */
        fun from(dto: HomeDeliveryDetailFragment): BLGHomeDeliveryDetail {
            return BLGHomeDeliveryDetail(
                carrierName = dto.carrierName,
                address = BLGDeliveryAddress.from(dto.address.deliveryAddressFragment),
                deliveryDate = dto.deliveryDate,
                startPlanningSlot = dto.startPlanningSlot,
                endPlanningSlot = dto.endPlanningSlot,
            )
        }
    }
}
