/*
 * Holds a professional user's profile as GraphQL input: civility, names and function are required,
 * and every Optional field is omitted unless set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Optional.Present(null) differs from the Absent default because it sends an explicit null instead
 * of leaving the field out.
 */
data class InputUserPro(
  val civility: String,
  val firstname: String,
  val lastname: String,
  val favoriteStores: Optional<List<String?>?> = Optional.Absent,
  val emails: Optional<List<InputUserEmail?>?> = Optional.Absent,
  val phoneNumbers: Optional<List<InputUserPhoneNumber?>?> = Optional.Absent,
  val addresses: Optional<List<InputUserAddress?>?> = Optional.Absent,
  val consents: Optional<List<InputUserConsent?>?> = Optional.Absent,
  val companyId: Optional<String?> = Optional.Absent,
  val `function`: String,
  val company: Optional<InputCompany?> = Optional.Absent,
)
