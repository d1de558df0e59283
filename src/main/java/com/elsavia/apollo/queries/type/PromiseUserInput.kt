/*
 * Input holding a required user type and a loyalty value that defaults to Absent, so it is left
 * out unless given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class PromiseUserInput(
  val type: UserType,
  val loyalty: Optional<ProgramLoyalty> = Optional.Absent
)
