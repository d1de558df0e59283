/*
 * Holds a choice search facet: its options, two flags and a nested SearchFacetFragment with the
 * shared facet fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchChoiceFacetFragment(
    val __typename: String,
    val options: List<Option>,
    val isMultiple: Boolean,
    val isOptionsSearchingEnabled: Boolean,
    val searchFacetFragment: SearchFacetFragment
) : Fragment.Data {
    /**
     * All three variant fields are nullable, so code reading an option must check which one is
     * non-null before using it.
     */
    data class Option(
        val __typename: String,
        val onSearchChoiceFacetOptionColor: OnSearchChoiceFacetOptionColor?,
        val onSearchChoiceFacetOptionSimple: OnSearchChoiceFacetOptionSimple?,
        val onSearchChoiceFacetOptionRating: OnSearchChoiceFacetOptionRating?
    )

    /**
     * Each wrapper, like the simple and rating ones below, pairs a __typename with its option
     * fragment.
     */
    data class OnSearchChoiceFacetOptionColor(
        val __typename: String,
        val searchChoiceFacetOptionColorFragment: SearchChoiceFacetOptionColorFragment
    )

    data class OnSearchChoiceFacetOptionSimple(
        val __typename: String,
        val searchChoiceFacetOptionSimpleFragment: SearchChoiceFacetOptionSimpleFragment
    )

    data class OnSearchChoiceFacetOptionRating(
        val __typename: String,
        val searchChoiceFacetOptionRatingFragment: SearchChoiceFacetOptionRatingFragment
    )
}
