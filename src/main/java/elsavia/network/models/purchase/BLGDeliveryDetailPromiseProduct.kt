/*
 * Copies the promise label, sub text and focus from an Apollo fragment into a plain model
 * unchanged; only the label is non-null.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.DeliveryDetailPromiseProductFragment

data class BLGDeliveryDetailPromiseProduct(
    val promiseLabel: String,
    val subText: String?,
    val focus: String?
) {
    companion object {
        fun from(dto: DeliveryDetailPromiseProductFragment): BLGDeliveryDetailPromiseProduct {
            return BLGDeliveryDetailPromiseProduct(
                promiseLabel = dto.promiseLabel,
                subText = dto.subText,
                focus = dto.focus
            )
        }
    }
}
