/*
 * User input with a single field, loyaltyProgram, which defaults to absent and may be omitted.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportItemsUserInput(
  val loyaltyProgram: Optional<ProgramLoyalty?> = Optional.absent()
)
