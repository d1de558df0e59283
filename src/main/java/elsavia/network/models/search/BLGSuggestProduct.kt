/*
 * Copies a product suggestion fragment into a plain model field by field. The nested price
 * fragment is unwrapped and converted separately by BLGSuggestProductPrice.from.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment

data class BLGSuggestProduct(
        val pimId: String, 
        val brand: String, 
        val imageUrl: String,
        val name: String,
        val price: BLGSuggestProductPrice
) {
    companion object {
        /**
         * Identifier, brand, image URL and name are passed through unchanged, with no defaults or
         * trimming applied.
         */
        fun from(dto: SearchSuggestProductFragment): BLGSuggestProduct = BLGSuggestProduct(
                pimId = dto.pimId,
                brand = dto.brand,
                imageUrl = dto.imageUrl,
                name = dto.name,
                price = BLGSuggestProductPrice.from(dto.price.searchSuggestProductPriceFragment)
        )
    }
}
