/*
 * Carries one phone number as GraphQL input; each boolean flag left Absent is omitted when sent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputUserPhoneNumber(
  val phoneNumber: String,
  val contact: Optional<Boolean?> = Optional.Absent,
  val defaultContact: Optional<Boolean?> = Optional.Absent,
  val login: Optional<Boolean?> = Optional.Absent,
  val defaultLogin: Optional<Boolean?> = Optional.Absent,
)
