/*
 * Input whose storeId and postalCode default to Absent, so each is omitted unless set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportStoreInterventionDepositPointInput(
  val storeId: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent
)
