/*
 * Maps a product suggestion section fragment into a section whose products list keeps the
 * fragment's order, converting each entry through BLGSuggestProduct.from.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment

data class BLGSuggestSuggestedProductSection(
    val suggestedProducts: List<BLGSuggestProduct>
) : BLGSuggestSection() {
    companion object {
        fun from(dto: SearchSuggestProductSectionFragment) : BLGSuggestSuggestedProductSection {
            return BLGSuggestSuggestedProductSection(dto.suggestedProducts.map { BLGSuggestProduct.from(it.searchSuggestProductFragment) })
        }
    }
}
