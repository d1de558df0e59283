/*
 * Input pairing an estimation identifier with an amount; it only holds values.
 */
package com.elsavia.data.models.graphql.type

data class InputEstimationProduct(
        val estimationId: String,
        val amount: InputAmount
)
