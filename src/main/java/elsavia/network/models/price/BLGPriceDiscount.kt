/*
 * Converts an optional discount fragment into a rate and strikeout amounts, or null when there is
 * none.
 */
package elsavia.network.models.price

import com.elsavia.apollo.queries.fragment.DiscountFragment

data class BLGPriceDiscount (
    val rate: Double,
    val strikeout: BLGAmount,
    val strikeoutTaxFree: BLGAmount?
){
    companion object {
        fun from(dto: DiscountFragment?): BLGPriceDiscount? {
            if (dto == null) return null
            return BLGPriceDiscount(
                dto.rate,
                BLGAmount.from(dto.strikeout.amountFragment),
                BLGAmount.fromNullable(dto.strikeoutTaxFree?.amountFragment)
            )
        }
    }
}
