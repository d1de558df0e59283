package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * InputEstimation() with no arguments is allowed and sends neither field.
 */
data class InputEstimation(
    /** Identifier of the estimation */
        val estimationId: Optional<String?> = Optional.Absent,
    /** Identifier of the customer */
        val customerId: Optional<String?> = Optional.Absent
)
