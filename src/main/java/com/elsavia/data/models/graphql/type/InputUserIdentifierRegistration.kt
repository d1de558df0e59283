/*
 * Supplies an email, a phone number, or both as registration input.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * The inner type is non-null, so each field is either absent or a value, never an explicit null.
 */
data class InputUserIdentifierRegistration(
    val email: Optional<String> = Optional.absent(),
    val phoneNumber: Optional<String> = Optional.absent()
)
