/*
 * Holds input values for a callback appointment case; all fields except problemSummary must be
 * given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportCallbackAppointmentCaseInput(
  val id: String,
  val externalId: String,
  val problemSummary: Optional<String?> = Optional.Absent,
  val itemSaleId: String,
  val itemProductId: String,
)
