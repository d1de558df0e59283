package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional
import org.threeten.bp.ZonedDateTime

/**
 * Fields typed Optional default to Absent and are left out of the request, while Present(null)
 * sends an explicit null. offerId, quantity, startDate and promiseInfo have no default.
 */
data class InputCartPromise(
    /** Unique identifier of the offer */
        val offerId: String,
    /** Quantity of the offer */
        val quantity: Int,
    /** Identifier of the search which yielded this offer */
        val searchId: Optional<String?> = Optional.Absent,
    /** Identifier of the cart in which the offer has to be added */
        val cartId: Optional<String?> = Optional.Absent,
    /** Start date for the offer */
        val startDate: ZonedDateTime,
    /** Promise information */
        val promiseInfo: PromiseInfo,
    /** Unique identifier of the anonymous user */
        val anonymousUserId: Optional<String?> = Optional.Absent,
    /** Address of the cart */
        val address: Optional<InputCartAddress?> = Optional.Absent
)
