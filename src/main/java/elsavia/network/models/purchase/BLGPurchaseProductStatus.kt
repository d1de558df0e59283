/*
 * Maps a purchase product status fragment from the Apollo GraphQL layer into an app-side data
 * class.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseProductStatusFragment

data class BLGPurchaseProductStatus(
    val code: Int?,
    val label: String,
    val statusType: BLGStatusType
) {
    companion object {
        /**
         * Code stays nullable as received and label is copied as is; only statusType is converted,
         * through BLGStatusType.from.
         */
        fun from(dto: PurchaseProductStatusFragment): BLGPurchaseProductStatus =
            BLGPurchaseProductStatus(
                code = dto.code,
                label = dto.label,
                statusType = BLGStatusType.from(dto.statusType)
            )
    }
}
