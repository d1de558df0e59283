/*
 * Pairs a required estimationId with a customerId that stays Absent unless set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputUpdateEstimation(
        val estimationId: String,
        val customerId: Optional<String?> = Optional.Absent
)
