/*
 * Holds a user's required civility and names, with the birthdate and several lists defaulting to
 * Absent.
 */
package com.elsavia.apollo.queries.type

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Optional

/**
 * Apollo leaves Absent fields out of the sent input, while Optional.Present(null) sends an
 * explicit null.
 */
data class InputUser(
        val civility: String,
        val firstname: String,
        val lastname: String,
        val birthdate: Optional<BLGLocalDate?> = Optional.Absent,
        val favoriteStores: Optional<List<String?>?> = Optional.Absent,
        val emails: Optional<List<InputUserEmail?>?> = Optional.Absent,
        val phoneNumbers: Optional<List<InputUserPhoneNumber?>?> = Optional.Absent,
        val addresses: Optional<List<InputUserAddress?>?> = Optional.Absent,
        val consents: Optional<List<InputUserConsent?>?> = Optional.Absent
)
