/*
 * Builds a query suggestion from its fragment. Sticker and display text come straight from the
 * fragment, and keyword and facet choices come from its nested query.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment

data class BLGSuggestQueryItem(
        val stickerText: String?,
        val text: String,
        val keyword: String?,
        val choices: List<BLGSearchSuggestChoiceFacet>
) {
    companion object {
        fun from(dto: SearchSuggestQueryItemFragment): BLGSuggestQueryItem {
            val stickerText: String? = dto.stickerText
            val text: String = dto.text
            val keyword: String? = dto.query.keyword
            // A null choices list becomes an empty list. Otherwise each facet fragment is mapped
            // in order through BLGSearchSuggestChoiceFacet.from.
            val choices = dto.query.choices?.map { BLGSearchSuggestChoiceFacet.from(it.searchSuggestChoiceFacetFragment) } ?: emptyList()
            return BLGSuggestQueryItem(stickerText = stickerText, text = text, keyword = keyword, choices = choices)
        }
    }
}
