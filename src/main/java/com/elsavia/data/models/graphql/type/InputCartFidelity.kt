/*
 * Holds a required ProgramLoyalty value; the cart id and anonymous user id are left out of the
 * input unless set.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputCartFidelity(
  val cartId: Optional<String?> = Optional.Absent,
  val anonymousUserId: Optional<String?> = Optional.Absent,
  val program: ProgramLoyalty
)
