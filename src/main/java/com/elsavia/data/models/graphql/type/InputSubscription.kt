/*
 * Wraps an optional loyalty program, left absent unless the caller sets one.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputSubscription(

    val program: Optional<ProgramLoyalty?> = Optional.absent()
)
