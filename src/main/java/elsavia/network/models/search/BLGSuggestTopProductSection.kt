/*
 * Maps a top-product section fragment into a suggestion section, converting each entry's product
 * fragment with BLGSuggestProduct.from and keeping the original order.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment

data class BLGSuggestTopProductSection(
    val topProducts: List<BLGSuggestProduct>
) : BLGSuggestSection() {
    companion object {
        fun from(dto: SearchSuggestTopProductSectionFragment) : BLGSuggestTopProductSection {
            return BLGSuggestTopProductSection(dto.topProducts.map { BLGSuggestProduct.from(it.searchSuggestProductFragment) })
        }
    }
}
