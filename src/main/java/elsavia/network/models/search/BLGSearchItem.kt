/*
 * Base type for one search result entry; both subtypes share its size value, and the companion
 * picks the subtype from the fragment.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchResultFragment

abstract class BLGSearchItem(
    open val size: Int
) {
    companion object {
        /**
         * Tries the product branch first and then the ad branch. It returns null when the entry
         * matches neither, so callers must handle unknown kinds.
         */
        fun from(dto: SearchResultFragment.Item): BLGSearchItem? {
            return dto.onSearchItemProduct?.searchItemProductFragment?.let { product ->
                BLGSearchItemProduct.from(
                    dto.size,
                    product
                )
            }
                ?: dto.onSearchItemProductAd?.searchItemProductAdFragment?.let { adItem ->
                    BLGSearchItemProductsAd.from(
                        dto.size,
                        adItem
                    )
                }
        }
    }
}
