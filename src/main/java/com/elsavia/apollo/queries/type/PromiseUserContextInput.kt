/*
 * Input object whose userType is required, while programLoyalty may be left absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class PromiseUserContextInput(
  val userType: String,
  val programLoyalty: Optional<ProgramLoyalty> = Optional.Absent,
)
