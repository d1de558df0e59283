/*
 * Turns an optional Apollo EmailDeliveryFragment into a BLGEmailDelivery, or null when the
 * fragment is absent.
 */
package elsavia.network.models.promises

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.EmailDeliveryFragment

data class BLGEmailDelivery(
    val availabilityStartDate: BLGLocalDateTime?,
    val availabilityEndDate: BLGLocalDateTime?,
    val shippingCost: BLGAmount?,
) {
    companion object {
        fun from(dto: EmailDeliveryFragment?): BLGEmailDelivery? {
            // A null fragment means the email option is missing, so no model is built.
            dto ?: return null
            // The availability dates are copied as they are. When shippingCost is null, the safe
            // call passes null into BLGAmount.fromNullable.
            return BLGEmailDelivery(
                availabilityStartDate = dto.availabilityStartDate,
                availabilityEndDate = dto.availabilityEndDate,
                shippingCost = BLGAmount.fromNullable(
                    dto.shippingCost
                    ?.amountFragment)
            )
        }
    }
}
