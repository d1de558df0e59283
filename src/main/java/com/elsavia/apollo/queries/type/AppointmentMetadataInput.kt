/*
 * Groups four optional appointment metadata strings; each defaults to Optional.Absent, which
 * differs from Optional.Present(null), so unset fields stay unsent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class AppointmentMetadataInput(
  val orderId: Optional<String?> = Optional.Absent,
  val productId: Optional<String?> = Optional.Absent,
  val externalFolderId: Optional<String?> = Optional.Absent,
  val appointmentReason: Optional<String?> = Optional.Absent,
)
