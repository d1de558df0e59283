/*
 * Describes a user to send: civility and names are required, and every other field stays absent by
 * default.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional
import org.threeten.bp.LocalDate

/**
 * Each list may be present but null, and may also hold null entries.
 */
data class InputUser(

    val civility: String,
    val firstname: String,
    val lastname: String,
    val birthdate: Optional<LocalDate?> = Optional.absent(),
    val favoriteStores: Optional<List<String?>?> = Optional.absent(),
    val emails: Optional<List<InputUserEmail?>?> = Optional.absent(),
    val phoneNumbers: Optional<List<InputUserPhoneNumber?>?> = Optional.absent(),
    val addresses: Optional<List<InputUserAddress?>?> = Optional.absent(),
    val consents: Optional<List<InputUserConsent?>?> = Optional.absent(),
)
