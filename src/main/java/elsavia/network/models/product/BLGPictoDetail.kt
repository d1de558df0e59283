/*
 * Maps an optional durability fragment to a model holding its image and optional pdf.
 */
package elsavia.network.models.product

import com.elsavia.apollo.queries.fragment.DurabilityFragment

data class BLGPictoDetail(val image: String,
                          val pdf: String?) {
    companion object {
        fun from(dto: DurabilityFragment?): BLGPictoDetail? {
            // A null fragment gives null rather than a model.
            dto ?: return null

            with(dto) {
                return BLGPictoDetail(image, pdf)
            }
        }
    }
}
