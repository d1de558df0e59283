/*
 * Holds optional start and viewSize integers, both Absent unless set, distinct from Present(null).
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class SearchRangeFilter(
  val start: Optional<Int?> = Optional.Absent,
  val viewSize: Optional<Int?> = Optional.Absent,
)
