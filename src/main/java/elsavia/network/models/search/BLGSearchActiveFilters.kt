/*
 * Carries the filters applied to a search: an optional category plus the chosen facets. from
 * builds it from SearchActiveFiltersFragment, and toBLGSearchFacetInput turns the facets back into
 * inputs for the next query. Only choice and bracket facets make that round trip.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment

data class BLGSearchActiveFilters(
    val category: BLGSearchCategoryFacetOption?,
    val facets: List<BLGSearchFacet>
) {
    /**
     * Choice facets send the codes of their options. Bracket facets send the selected range, and a
     * missing range becomes max 0 and min 0. Any other facet type is dropped.
     */
    fun toBLGSearchFacetInput(): List<BLGSearchFacetInput> = facets.mapNotNull { facet ->
        when (facet) {
            is BLGSearchChoiceFacet -> BLGSearchFacetChoiceInput(
                facet.code, facet.options.map { it.code }
            )
            // Arguments are passed as (code, max, min)
            is BLGSearchBracketFacet -> BLGSearchFacetBracketInput(
                facet.code,
                facet.selectedRange?.max ?: 0f,
                facet.selectedRange?.min ?: 0f
            )
            else -> null
        }
    }

    companion object {
        /**
         * Each facet is tried as a choice fragment first, then as a bracket fragment. A facet
         * matching neither is left out, and a missing category fragment gives a null category.
         */
        fun from(dto: SearchActiveFiltersFragment): BLGSearchActiveFilters {
            return BLGSearchActiveFilters(
                category = dto.category?.searchCategoryFilterOptionFragment?.let {
                    BLGSearchCategoryFacetOption.from(
                        it
                    )
                },
                facets = dto.facets.mapNotNull { facet ->
                    facet.onSearchChoiceFacet?.searchChoiceFacetFragment?.let {
                        BLGSearchChoiceFacet.from(
                            it
                        )
                    }
                        ?: facet.onSearchBracketFacet?.searchBracketFacetFragment?.let {
                            BLGSearchBracketFacet.from(
                                it
                            )
                        }
                }
            )
        }
    }
}
