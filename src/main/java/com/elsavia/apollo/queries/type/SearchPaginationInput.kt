/*
 * Pagination input of page number and products per page, both Absent unless set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SearchPaginationInput(
    val page: Optional<Int?> = Optional.Absent,
    val productsPerPage: Optional<Int?> = Optional.Absent
)
