/*
 * Price input where initial and total are required, and qualireparDiscount defaults to absent so
 * it can be omitted.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportInterventionPriceInput(
  val initial: InputAmount,
  val total: InputAmount,
  val qualireparDiscount: Optional<InputAmount?> = Optional.absent()
)
