/*
 * Wraps the popular-search fragment list into a suggest section and converts each entry with
 * BLGSuggestPopularSearchItem.from, keeping the order. An empty list gives an empty section.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment

data class BLGSuggestPopularSearchSection(
        val searches: List<BLGSuggestPopularSearchItem>
): BLGSuggestSection() {
    companion object {
        fun from(dto: SearchSuggestPopularSearchSectionFragment): BLGSuggestPopularSearchSection =
            BLGSuggestPopularSearchSection( searches = dto.searches.map { BLGSuggestPopularSearchItem.from(it.searchSuggestPopularSearchItemFragment) })
    }
}
