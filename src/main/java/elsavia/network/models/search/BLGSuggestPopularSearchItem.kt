/*
 * Builds a popular-search suggestion from its GraphQL fragment. The display text comes from the
 * fragment itself, while the keyword and the facet choices come from its nested query.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment

data class BLGSuggestPopularSearchItem(
        val keyword: String?,
        val text: String,
        val choices: List<BLGSearchSuggestChoiceFacet>
) {
    companion object {
        fun from(dto: SearchSuggestPopularSearchItemFragment): BLGSuggestPopularSearchItem {
            val keyword = dto.query.keyword
            val text = dto.text
            // A null choices list becomes an empty list, so this model never holds null choices.
            // Each facet fragment is mapped in order.
            val choices = dto.query.choices?.map { BLGSearchSuggestChoiceFacet.from(it.searchSuggestChoiceFacetFragment) } ?: emptyList()
            return BLGSuggestPopularSearchItem(keyword = keyword, text = text, choices = choices)
        }
    }
}
