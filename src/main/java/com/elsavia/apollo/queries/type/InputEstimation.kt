/*
 * GraphQL input whose two fields default to Absent, leaving unset ones unsent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputEstimation(
        val estimationId: Optional<String> = Optional.Absent,
        val customerId: Optional<String> = Optional.Absent
)
