/*
 * Maps a purchase-origin fragment into a model, keeping origin as it is.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseOriginFragment

data class BLGPurchaseOrigin(
    val origin: String?,
    val purchaseType: BLGPurchaseOriginType,
) {
    companion object {
        /**
         * The purchaseType is passed straight to BLGPurchaseOriginType.from, which requires a
         * non-null value.
         */
        fun from(dto: PurchaseOriginFragment): BLGPurchaseOrigin {
            return BLGPurchaseOrigin(
                origin = dto.origin,
                purchaseType = BLGPurchaseOriginType.from((dto.purchaseType))
            )
        }
    }
}
