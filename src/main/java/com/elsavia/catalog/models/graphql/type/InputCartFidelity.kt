/*
 * Names a loyalty program for a cart; cartId defaults to Absent and is non-nullable.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class InputCartFidelity(
    val cartId: Optional<String> = Optional.Absent,
    val program: ProgramLoyalty
)
