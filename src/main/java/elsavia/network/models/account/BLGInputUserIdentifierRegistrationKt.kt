/*
 * Converts a BLGInputUserIdentifierRegistration into the generated InputUserIdentifierRegistration
 * input, wrapping each nullable field in Optional.
 */
@file:JvmName("BLGInputUserIdentifierRegistrationKt")

package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputUserIdentifierRegistration

/**
 * A null e-mail or phone number becomes Optional.Absent and is left out of the request.
 */
fun BLGInputUserIdentifierRegistration.toInputUserIdentifierRegistration() = InputUserIdentifierRegistration(
    email = Optional.presentIfNotNull(email),
    phoneNumber = Optional.presentIfNotNull(phoneNumber)
)
