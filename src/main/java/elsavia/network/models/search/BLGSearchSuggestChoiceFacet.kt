/*
 * Copies a suggestion choice facet fragment into a plain model. Its code and options list are kept
 * as received, with no filtering or reordering.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestChoiceFacetFragment

data class BLGSearchSuggestChoiceFacet(
    val code: String,
    val options: List<String>
) {
    companion object {
        fun from(dto: SearchSuggestChoiceFacetFragment): BLGSearchSuggestChoiceFacet {
            return BLGSearchSuggestChoiceFacet(
                code = dto.code,
                options = dto.options
            )
        }
    }
}
