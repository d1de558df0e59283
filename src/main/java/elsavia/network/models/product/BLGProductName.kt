/*
 * Maps a name fragment field by field into a product name model. Brand, commercial label,
 * reference and the optional pseudo category are kept as they are, with no defaults.
 */
package elsavia.network.models.product

import com.elsavia.apollo.queries.fragment.ProductNameFragment

data class BLGProductName(
    val brand: String,
    val commercialLabel: String,
    val pseudoCategory: String?,
    val refCom: String,
) {
    companion object {
        fun from(dto: ProductNameFragment) =
            BLGProductName(
                brand = dto.brand,
                commercialLabel = dto.commercialLabel,
                pseudoCategory = dto.pseudoCategory,
                refCom = dto.refCom
            )
    }
}
