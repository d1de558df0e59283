/*
 * Describes one email address as GraphQL input, with optional flags for its login and contact
 * roles.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Unset flags stay absent and are left out of the request.
 */
data class InputUserEmail(
    val email: String,
    val login: Optional<Boolean?> = Optional.absent(),
    val contact: Optional<Boolean?> = Optional.absent(),
    val defaultContact: Optional<Boolean?> = Optional.absent(),
    val defaultLogin: Optional<Boolean?> = Optional.absent()
)
