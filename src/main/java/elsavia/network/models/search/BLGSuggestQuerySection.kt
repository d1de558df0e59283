/*
 * Wraps a query suggestion fragment as a suggestion section, mapping each suggested query entry
 * into an item and keeping the fragment's order.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment

data class BLGSuggestQuerySection(
    val suggestedQueries: List<BLGSuggestQueryItem>
) : BLGSuggestSection() {
    companion object {
        fun from(dto: SearchSuggestQuerySectionFragment) : BLGSuggestQuerySection {
            return BLGSuggestQuerySection(dto.suggestedQueries.map { BLGSuggestQueryItem.from(it.searchSuggestQueryItemFragment) })
        }
    }
}
