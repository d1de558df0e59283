/*
 * Holds the data of a GraphQL search-suggestion fragment: a list of suggestions, each carrying its
 * `__typename` and one nullable wrapper per possible section type, where each wrapper holds that
 * section's own fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestResultFragment(
    val suggestions: List<Suggestion>
) : Fragment.Data {
    /**
     * Nothing in this type limits how many of the five section fields are non-null, so a consumer
     * must handle the case where all of them are null.
     */
    data class Suggestion(
        val __typename: String,
        val onSearchSuggestBrandSection: OnSearchSuggestBrandSection?,
        val onSearchSuggestPopularSearchSection: OnSearchSuggestPopularSearchSection?,
        val onSearchSuggestProductSection: OnSearchSuggestProductSection?,
        val onSearchSuggestTopProductSection: OnSearchSuggestTopProductSection?,
        val onSearchSuggestQuerySection: OnSearchSuggestQuerySection?
    )

    /**
     * Each On… wrapper pairs a `__typename` with the fragment data for one section kind; the other
     * four wrappers below follow the same shape.
     */
    data class OnSearchSuggestBrandSection(
        val __typename: String,
        val searchSuggestBrandSectionFragment: SearchSuggestBrandSectionFragment
    )

    data class OnSearchSuggestPopularSearchSection(
        val __typename: String,
        val searchSuggestPopularSearchSectionFragment: SearchSuggestPopularSearchSectionFragment
    )

    data class OnSearchSuggestProductSection(
        val __typename: String,
        val searchSuggestProductSectionFragment: SearchSuggestProductSectionFragment
    )

    data class OnSearchSuggestQuerySection(
        val __typename: String,
        val searchSuggestQuerySectionFragment: SearchSuggestQuerySectionFragment
    )

    data class OnSearchSuggestTopProductSection(
        val __typename: String,
        val searchSuggestTopProductSectionFragment: SearchSuggestTopProductSectionFragment
    )
}
