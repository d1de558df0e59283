/*
 * Filter input of facets, category and store presence; Absent fields are omitted, unlike
 * Present(null).
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SearchFiltersInput(
    val facets: Optional<List<SearchFacetUnionInput>?> = Optional.Absent,
    val category: Optional<String?> = Optional.Absent,
    val presenceInStore: Optional<String?> = Optional.Absent
)
