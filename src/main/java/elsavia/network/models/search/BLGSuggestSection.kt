/*
 * Gives the common base type for search suggestion sections and turns one suggestion union entry
 * into the matching concrete section.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment

abstract class BLGSuggestSection() {
    companion object {
        /**
         * Checks the inline fragments in a fixed order (brand, query, top product, product,
         * popular search) and returns the first one present; if none is present, the result is
         * null.
         */
        fun from(dto: SearchSuggestResultFragment.Suggestion) : BLGSuggestSection? {
            return dto.onSearchSuggestBrandSection?.let {
                BLGSuggestBrandSection.from(it.searchSuggestBrandSectionFragment)
            } ?: dto.onSearchSuggestQuerySection?.let {
                BLGSuggestQuerySection.from(it.searchSuggestQuerySectionFragment)
            } ?: dto.onSearchSuggestTopProductSection?.let {
                BLGSuggestTopProductSection.from(it.searchSuggestTopProductSectionFragment)
            } ?: dto.onSearchSuggestProductSection?.let {
                BLGSuggestSuggestedProductSection.from(it.searchSuggestProductSectionFragment)
            } ?: dto.onSearchSuggestPopularSearchSection?.let {
                BLGSuggestPopularSearchSection.from(it.searchSuggestPopularSearchSectionFragment)
            }
        }
    }
}
