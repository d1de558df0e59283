/*
 * Holds the parsed data of an Apollo GraphQL fragment for active search filters: a nullable
 * category and a list of facets, each wrapping nested fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchActiveFiltersFragment(
    val category: Category?,
    val facets: List<Facet>
) : Fragment.Data {
    data class OnSearchChoiceFacet(
        val __typename: String,
        val searchChoiceFacetFragment: SearchChoiceFacetFragment
    )

    data class OnSearchBracketFacet(
        val __typename: String,
        val searchBracketFacetFragment: SearchBracketFacetFragment
    )

    /**
     * The bracket and choice branches are both nullable, so a facet may carry the data of either
     * variant, both or neither.
     */
    data class Facet(
        val __typename: String,
        val onSearchBracketFacet: OnSearchBracketFacet?,
        val onSearchChoiceFacet: OnSearchChoiceFacet?
    )

    data class Category(
        val __typename: String,
        val searchCategoryFilterOptionFragment: SearchCategoryFilterOptionFragment
    )
}
