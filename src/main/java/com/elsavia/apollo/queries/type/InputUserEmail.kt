/*
 * Describes a user email as GraphQL input; flags left Absent are omitted, not sent as false.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputUserEmail(
  val email: String,
  val login: Optional<Boolean?> = Optional.Absent,
  val contact: Optional<Boolean?> = Optional.Absent,
  val defaultContact: Optional<Boolean?> = Optional.Absent,
  val defaultLogin: Optional<Boolean?> = Optional.Absent
)
