/*
 * Writes an InputRequestCallFavoriteSeller as JSON object members. The optional firstName and
 * lastName come first, each only when Present, followed by the required phoneNumber,
 * favoriteSellerId and callDate. callDate is handed directly to BLGLocalDateTimeAdapter, so its
 * JSON form is whatever that adapter writes. The caller must have opened the object, and fromJson
 * throws since the type is only sent.
 */
package com.elsavia.apollo.queries.type.adapter

import elsavia.network.adapters.BLGLocalDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputRequestCallFavoriteSeller

public object InputRequestCallFavoriteSeller_InputAdapter : Adapter<InputRequestCallFavoriteSeller>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputRequestCallFavoriteSeller {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputRequestCallFavoriteSeller,
  ) {
    // With firstName Absent, the output starts at lastName or phoneNumber. With Present(null), it
    // writes "firstName": null.
    if(value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.firstName)

    }


    if(value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.lastName)

    }


    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    writer.name("favoriteSellerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.favoriteSellerId)

    writer.name("callDate")
    BLGLocalDateTimeAdapter.toJson(writer, customScalarAdapters, value.callDate)

  }
}
