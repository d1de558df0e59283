/*
 * Input object for one user phone number; each flag defaults to Optional.Absent, so it is left out
 * of the request.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputUserPhoneNumber(
    val phoneNumber: String,
    val contact: Optional<Boolean?> = Optional.Absent,
    val defaultContact: Optional<Boolean?> = Optional.Absent,
    val login: Optional<Boolean?> = Optional.Absent,
    val defaultLogin: Optional<Boolean?> = Optional.Absent,
)
