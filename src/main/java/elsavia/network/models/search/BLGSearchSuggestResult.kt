/*
 * Wraps autocomplete suggestion sections taken from the API fragment. from keeps the sections in
 * order and drops any for which BLGSuggestSection.from returns null, so the list may be shorter
 * than the response's.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment

data class BLGSearchSuggestResult(
    val suggestions: List<BLGSuggestSection>
) {
    companion object {
        fun from(dto: SearchSuggestResultFragment): BLGSearchSuggestResult {
            return BLGSearchSuggestResult(
                suggestions = dto.suggestions.mapNotNull { BLGSuggestSection.from(it) }
            )
        }
    }
}
