/*
 * Carries a postal address as an input value; both complement lines default to Optional.Absent and
 * may also be present as null.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportInterventionContactAddressInput(
  val address: String,
  val complement1: Optional<String?> = Optional.Absent,
  val complement2: Optional<String?> = Optional.Absent,
  val city: String,
  val postalCode: String,
  val countryCode: String
)
