/*
 * Carries company input fields, nesting an address object and leaving three fields optional.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Optional fields default to Absent, so they are left out unless set.
 */
data class InputCompany(
  val companyName: String,
  val siret: Optional<String?> = Optional.Absent,
  val category: String,
  val address: InputCreateCompanyAddress,
  val intraCommunityVat: Optional<String?> = Optional.Absent,
  val noSiret: Optional<Boolean?> = Optional.Absent
)
