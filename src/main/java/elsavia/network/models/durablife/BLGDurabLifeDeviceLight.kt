/*
 * Holds a reduced device summary mapped field by field from the light fragment, without warranty,
 * buying date or support case.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragment

/**
 * brand and imgUrl are var, so they can be reassigned after mapping, which also changes equality.
 */
data class BLGDurabLifeDeviceLight(
    val name: String,
    val reference: String,
    val saleId: String,
    var brand: String,
    var imgUrl: String?
) {
    companion object {
        fun from(dto: DurabLifeDeviceLightFragment): BLGDurabLifeDeviceLight {
            return BLGDurabLifeDeviceLight(
                name = dto.name,
                reference = dto.reference,
                saleId = dto.saleId,
                brand = dto.brand,
                imgUrl = dto.imgUrl
            )
        }
    }
}
