/*
 * Converts an optional price-measure fragment into an amount paired with its unit string,
 * returning null when the fragment is absent.
 */
package elsavia.network.models.price

import com.elsavia.apollo.queries.fragment.PriceMeasureFragment

data class BLGPriceMeasure (
    val price: BLGAmount,
    val unit: String
) {
    companion object {
        fun from(dto: PriceMeasureFragment?): BLGPriceMeasure? {
            if (dto == null) return null
            return BLGPriceMeasure(
                BLGAmount.from(dto.price.amountFragment),
                dto.unit
            )
        }
    }
}
