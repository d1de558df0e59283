/*
 * Copies the delivery method, mode and shipping method codes from the Apollo-generated metadata
 * fragment into a plain model, field for field with no checks.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.fragment.PromiseMetadataFragment

class BLGPromiseMetadata(
    val deliveryMethodCode: String,
    val modeCode: String,
    val shippingMethodCode: String,
) {
    companion object {
        fun from(dto: PromiseMetadataFragment) =
            BLGPromiseMetadata(
                deliveryMethodCode = dto.deliveryMethodCode,
                modeCode = dto.modeCode,
                shippingMethodCode = dto.shippingMethodCode,
            )
    }
}
