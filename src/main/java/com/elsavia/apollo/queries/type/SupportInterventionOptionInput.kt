/*
 * Carries an intervention option as an input value, with price defaulting to Optional.Absent and
 * both boolean flags required.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportInterventionOptionInput(
  val code: String,
  val name: String,
  val price: Optional<SupportInterventionPriceInput> = Optional.Absent,
  val isQualireparEligible: Boolean,
  val isQualireparApplied: Boolean
)
