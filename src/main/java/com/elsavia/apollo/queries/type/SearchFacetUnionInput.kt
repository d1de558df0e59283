/*
 * Input carrying an optional bracket facet and an optional choice facet, each Absent until given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SearchFacetUnionInput(
    val bracket: Optional<SearchBracketFacetInput?> = Optional.Absent,
    val choice: Optional<SearchChoiceFacetInput?> = Optional.Absent
)
