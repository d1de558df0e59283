/*
 * Gives the user type, with a loyalty program that may be absent, null or set.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class PromiseUserContextInput(
  val userType: String,
  val programLoyalty: Optional<ProgramLoyalty?> = Optional.Absent
)
