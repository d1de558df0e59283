/*
 * Converts a suggested-product price fragment into an optional discount, an optional discounted
 * amount and a required original amount.
 */
package elsavia.network.models.search

import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment

data class BLGSuggestProductPrice(
        val discount: Int?,
        val discountedPrice: BLGAmount?,
        val originalPrice: BLGAmount
) {
    companion object {
        /**
         * Discount and discountedPrice both come from the optional discounted block, so without it
         * both are null. originalPrice is always set from the original amount.
         */
        fun from(dto: SearchSuggestProductPriceFragment): BLGSuggestProductPrice = BLGSuggestProductPrice(
                discount = dto.discounted?.searchSuggestProductDiscountedPriceFragment?.discount,
                discountedPrice = BLGAmount.fromNullable(dto.discounted?.searchSuggestProductDiscountedPriceFragment?.price?.amountFragment),
                originalPrice = BLGAmount.from(dto.original.amountFragment),
        )
    }
}
