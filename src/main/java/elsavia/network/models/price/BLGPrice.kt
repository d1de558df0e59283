/*
 * Builds the price model from a price fragment by handing each nested fragment to its converter;
 * only the current amount is required.
 */
package elsavia.network.models.price

import com.elsavia.apollo.queries.fragment.PriceFragment

data class BLGPrice (
    val current: BLGAmount,
    val currentTaxFree: BLGAmount?,
    val discount: BLGPriceDiscount?,
    val newPrice: BLGAmount?,
    val priceType: BLGPriceType?
){
    companion object {
        fun from(dto: PriceFragment): BLGPrice {
            return BLGPrice(
                    BLGAmount.from(dto.current.amountFragment),
                    BLGAmount.fromNullable(dto.currentTaxFree?.amountFragment),
                    BLGPriceDiscount.from(dto.discount?.discountFragment),
                    BLGAmount.fromNullable(dto.newPrice?.amountFragment),
                    BLGPriceType.from(dto.priceType)
            )
        }
    }
}
