/*
 * Holds optional session and customer ids, and each defaults to Absent rather than null.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class ProductsAdTargetInput(
  val sessionId: Optional<String> = Optional.Absent,
  val customerId: Optional<String> = Optional.Absent,
)
