/*
 * Carries a contact's identity and phone and email details as an input value; address and
 * serialNumber default to Optional.Absent and, if present, cannot be null.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportInterventionContactInput(
  val firstname: String,
  val lastname: String,
  val civility: Civility,
  val phoneNumber: String,
  val email: String,
  val address: Optional<SupportInterventionContactAddressInput> = Optional.Absent,
  val serialNumber: Optional<String> = Optional.Absent
)
