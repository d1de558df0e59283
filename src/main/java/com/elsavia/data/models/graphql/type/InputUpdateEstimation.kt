/*
 * Names the estimation to update, with an optional customer id.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * A present customerId here can never carry null.
 */
data class InputUpdateEstimation(
    val estimationId: String,
    val customerId: Optional<String> =  Optional.absent()
)
