/*
 * Holds one user address as a GraphQL input object; plain fields are required, and Optional fields
 * default to Absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputUserAddress(
  val id: Optional<Int?> = Optional.Absent,
  val addressType: String,
  val isDefault: Boolean,
  val civility: String,
  val lastName: String,
  val firstName: String,
  val address: String,
  val suite1: Optional<String?> = Optional.Absent,
  val suite2: Optional<String?> = Optional.Absent,
  val complement: Optional<String?> = Optional.Absent,
  val zipCode: Optional<String?> = Optional.Absent,
  val city: String,
  val region: Optional<String?> = Optional.Absent,
  val country: String,
  val localizationCode: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent
)
