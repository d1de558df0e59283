/*
 * GraphQL input object requiring a phone number, seller id and a zone-less LocalDateTime call
 * date; both name fields default to Absent.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional
import org.threeten.bp.LocalDateTime

data class InputRequestCallFavoriteSeller(
  val firstName: Optional<kotlin.String?> = Optional.Absent,
  val lastName: Optional<kotlin.String?> = Optional.Absent,
 val phoneNumber: kotlin.String,
 val favoriteSellerId: kotlin.String,
 val callDate: LocalDateTime
)
