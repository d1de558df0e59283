/*
 * Pairs an assessment code with its response string as one input value.
 */
package com.elsavia.catalog.models.graphql.type

data class InputAssessment(
    val code: String,
    val response: String
)
