/*
 * Maps the server's filter fragment into plain category options and a list of typed facets,
 * choosing for each facet the choice or bracket model that matches its fragment.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchFiltersFragment

data class BLGSearchFilters(
    val categories: List<BLGSearchCategoryFacetOption>,
    val facets: List<BLGSearchFacet>
) {

    companion object {
        fun from(dto: SearchFiltersFragment): BLGSearchFilters {
            return BLGSearchFilters(
                categories = dto.categories.map { category -> BLGSearchCategoryFacetOption.from(category.searchCategoryFilterOptionFragment) },
                facets = dto.facets.mapNotNull { facet ->
                    val choiceFacet = facet.onSearchChoiceFacet?.searchChoiceFacetFragment?.let { choiceFacet -> BLGSearchChoiceFacet.from(choiceFacet) }
                    // If both branches were present, the choice facet wins. An entry matching
                    // neither type yields null and is dropped by mapNotNull, so the result can
                    // hold fewer facets than the response.
                    return@mapNotNull choiceFacet ?: facet.onSearchBracketFacet?.searchBracketFacetFragment?.let { bracketFacet -> BLGSearchBracketFacet.from(bracketFacet) }
                }
            )
        }

    }

}
