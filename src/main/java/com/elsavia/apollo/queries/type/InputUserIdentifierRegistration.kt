/*
 * Carries a registration email and phone number as GraphQL input; Absent ones are omitted.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputUserIdentifierRegistration(
  val email: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent
)
