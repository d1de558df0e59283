/*
 * Carries one named consent and whether it was granted, as GraphQL input.
 */
package com.elsavia.data.models.graphql.type

data class InputUserConsent(
    val name: String,
    val granted: Boolean
)
