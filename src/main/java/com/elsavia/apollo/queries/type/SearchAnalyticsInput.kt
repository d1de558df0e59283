/*
 * Search analytics input: the token, trigger and filter-change flag are required, while loyalty
 * and opt-in default to Optional.Absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SearchAnalyticsInput(
  val userToken: String,
  val userLoyaltyProgram: Optional<ProgramLoyalty?> = Optional.Absent,
  val isUserOptIn: Optional<Boolean> = Optional.Absent,
  val trigger: SearchAnalyticsTrigger,
  val filtersChanged: Boolean
)
