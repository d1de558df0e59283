/*
 * Carries an offer and quantity for a cart with a start date and promise info, but no service ids.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional
import org.threeten.bp.ZonedDateTime

data class InputCartPromise(
    val offerId: String,
    val quantity: Int,
    val cartId: Optional<String?> = Optional.Absent,
    val startDate: ZonedDateTime,
    val promiseInfo: PromiseInfo,
    val anonymousUserId: Optional<String?> = Optional.Absent,
    val address: Optional<InputCartAddress?> = Optional.Absent
)
