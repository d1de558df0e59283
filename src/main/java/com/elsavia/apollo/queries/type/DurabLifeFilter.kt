/*
 * Input filter with required paging values and an optional year, which is left out unless set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class DurabLifeFilter(
  val year: Optional<String?> = Optional.Absent,
  val page: Int,
  val pageSize: Int,
)
