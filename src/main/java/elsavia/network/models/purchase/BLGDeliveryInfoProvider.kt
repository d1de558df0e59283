/*
 * Maps a delivery provider fragment into a model with three optional variants: home delivery,
 * pickup and site delivery.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.DeliveryInfoProviderFragment

data class BLGDeliveryInfoProvider(
    val homeDeliveryDetail: BLGHomeDeliveryDetail?,
    val pickupDeliveryDetail: BLGPickupDeliveryDetail?,
    val siteDeliveryInfo: BLGSiteDeliveryInfo?
) {
    companion object {
        fun from(dto: DeliveryInfoProviderFragment): BLGDeliveryInfoProvider {
            return BLGDeliveryInfoProvider(
                homeDeliveryDetail = dto.homeDeliveryDetailFragment?.let { BLGHomeDeliveryDetail.from(it) },
                pickupDeliveryDetail = dto.pickupDeliveryDetailFragment?.let { BLGPickupDeliveryDetail.from(it) },
                siteDeliveryInfo = dto.siteDeliveryInfoFragment?.let { BLGSiteDeliveryInfo.from(it) }
            )
        }
    }
}
