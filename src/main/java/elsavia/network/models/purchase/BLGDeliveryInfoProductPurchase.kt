/*
 * Builds the purchase delivery info model from its Apollo fragment, converting the delivery type
 * and the optional provider through their own factories.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment

data class BLGDeliveryInfoProductPurchase(
    val deliveryType: BLGDeliveryTypeProduct,
    val provider: BLGDeliveryInfoProvider?,
    val urlTracker: String?
) {
    companion object {
        fun from(dto: DeliveryInfoProductPurchaseFragment) = BLGDeliveryInfoProductPurchase(
            deliveryType = BLGDeliveryTypeProduct.from(dto.deliveryType),
            provider = if (dto.provider != null && dto.provider!!.deliveryInfoProviderFragment != null) {
                BLGDeliveryInfoProvider.from(dto.provider!!.deliveryInfoProviderFragment!!)
            } else null,
            urlTracker = dto.urlTracking
        )
    }
}
