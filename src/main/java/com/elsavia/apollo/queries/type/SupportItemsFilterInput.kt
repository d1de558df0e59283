/*
 * Filter input whose year and onlyInfinity fields both default to absent, so either can be
 * omitted.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportItemsFilterInput(
  val year: Optional<String?> = Optional.absent(),
  val onlyInfinity: Optional<Boolean?> = Optional.absent()
)
