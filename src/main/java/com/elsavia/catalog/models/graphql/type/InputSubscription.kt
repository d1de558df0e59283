/*
 * Wraps one loyalty program that stays out while Optional.Absent; its type is not nullable, so it
 * cannot hold an explicit null.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class InputSubscription(
  val program: Optional<ProgramLoyalty> = Optional.Absent
)
