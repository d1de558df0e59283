/*
 * GraphQL input for a call request: phone number, seller id and call date must be given, while the
 * names may be left out.
 */
package com.elsavia.apollo.queries.type

import elsavia.network.adapters.BLGLocalDateTime
import com.apollographql.apollo.api.Optional

data class InputRequestCallFavoriteSeller(
        val firstName: Optional<String?> = Optional.Absent,
        val lastName: Optional<String?> = Optional.Absent,
        val phoneNumber: String,
        val favoriteSellerId: String,
        val callDate: BLGLocalDateTime
)
