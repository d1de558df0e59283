/*
 * Holds a category name and a list of hierarchy entries, each pairing a type name with a category
 * fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchContextCategoryDetailsFragment(
    val category: String,
    val hierarchy: List<Hierarchy>,
) : Fragment.Data {
    data class Hierarchy(
        val __typename: String,
        val searchCategoryFragment: SearchCategoryFragment,
    )
}
