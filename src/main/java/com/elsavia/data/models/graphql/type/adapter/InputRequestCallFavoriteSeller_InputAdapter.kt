/*
 * Writes an InputRequestCallFavoriteSeller as GraphQL input JSON fields and refuses the reverse
 * direction. firstName and lastName are emitted only when Optional.Present, while phoneNumber,
 * favoriteSellerId and callDate are written on every call, in that order. callDate goes through
 * the custom scalar adapter registered for LocalDateTime, so its JSON form depends on what
 * customScalarAdapters holds.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputRequestCallFavoriteSeller
import com.elsavia.data.models.graphql.type.LocalDateTime

object InputRequestCallFavoriteSeller_InputAdapter : Adapter<InputRequestCallFavoriteSeller> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputRequestCallFavoriteSeller {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputRequestCallFavoriteSeller,
  ) {
    // An absent name omits the key, while Present(null) sends an explicit null.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName as Optional.Present)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName as Optional.Present)
    }
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("favoriteSellerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.favoriteSellerId)
    writer.name("callDate")
    // responseAdapterFor looks up the adapter registered for the LocalDateTime scalar type and
    // uses it for org.threeten.bp.LocalDateTime, which callDate must be.
    customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(LocalDateTime.type).toJson(writer, customScalarAdapters, value.callDate)
  }
}
