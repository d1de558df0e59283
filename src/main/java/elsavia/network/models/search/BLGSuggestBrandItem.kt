/*
 * Builds a brand suggestion from its fragment, lifting keyword and choices out of the nested query
 * so callers read them flat. A null choices list becomes an empty list, so choices is never null,
 * while keyword stays nullable.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment

data class BLGSuggestBrandItem(
    val keyword: String?,
    val brand: String,
    val choices: List<BLGSearchSuggestChoiceFacet>
) {
    companion object {
        fun from(dto: SearchSuggestBrandItemFragment): BLGSuggestBrandItem {
            return BLGSuggestBrandItem(
                keyword = dto.query.keyword,
                brand = dto.brand,
                choices = dto.query.choices?.map { BLGSearchSuggestChoiceFacet.from(it.searchSuggestChoiceFacetFragment) }
                    ?: emptyList(),
            )
        }
    }
}
