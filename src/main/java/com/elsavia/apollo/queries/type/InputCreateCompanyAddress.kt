/*
 * Holds an address input where street, zip code and city are required and six fields are optional.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Each optional defaults to Optional.Absent, which omits the field, unlike Optional.Present(null),
 * which sends an explicit null.
 */
data class InputCreateCompanyAddress(
  val address: String,
  val complement: Optional<String?> = Optional.Absent,
  val zipCode: String,
  val city: String,
  val countryCode: Optional<String?> = Optional.Absent,
  val cedexCode: Optional<String?> = Optional.Absent,
  val cedexLabel: Optional<String?> = Optional.Absent,
  val postalBox: Optional<String?> = Optional.Absent,
  val cityCode: Optional<String?> = Optional.Absent
)
