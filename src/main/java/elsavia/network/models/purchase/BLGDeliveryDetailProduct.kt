/*
 * Converts an Apollo delivery-detail fragment into a plain model holding optional delivery info
 * and an optional promise, each built by that model's own from factory.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment

data class BLGDeliveryDetailProduct(
    val deliveryInfo: BLGDeliveryInfoProductPurchase?,
    val promise: BLGDeliveryDetailPromiseProduct?
) {
    companion object {
        fun from(dto: DeliveryDetailProductFragment): BLGDeliveryDetailProduct {
            // Each part ends up null when either the wrapper or its nested fragment is null, so
            // the !! calls run only after both checks pass.
            val deliveryInfo = if (dto.deliveryInfo != null && dto.deliveryInfo!!.deliveryInfoProductPurchaseFragment != null) {
                BLGDeliveryInfoProductPurchase.from(dto.deliveryInfo!!.deliveryInfoProductPurchaseFragment!!)
            } else null

            val promise = if (dto.promise != null && dto.promise!!.deliveryDetailPromiseProductFragment != null) {
                BLGDeliveryDetailPromiseProduct.from(dto.promise!!.deliveryDetailPromiseProductFragment!!)
            } else null

            return BLGDeliveryDetailProduct(deliveryInfo, promise)
        }
    }
}
