/*
 * Address filter nested in InputSearchCompany; each of its three fields defaults to
 * Optional.Absent.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputSearchCompanyAddress(
  val zipCode: Optional<kotlin.String?> = Optional.Absent,
  val city: Optional<kotlin.String?> = Optional.Absent,
  val countryCode: Optional<kotlin.String?> = Optional.Absent
)
