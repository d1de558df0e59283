/*
 * Holds a product's id and label with optional brand and image URL, copied from its fragment by
 * from.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportProductInfoFragment

data class BLGSupportProductInfo(
    val brand: String?,
    val id: String,
    val imageUrl: String?,
    val label: String,
) {
    companion object {
        fun from(dto: SupportProductInfoFragment): BLGSupportProductInfo {
            // Nullability mirrors the fragment: brand and imageUrl may be null, id and label are
            // required.
            return BLGSupportProductInfo(
                brand = dto.brand,
                id = dto.id,
                imageUrl = dto.imageUrl,
                label = dto.label
            )
        }
    }
}
