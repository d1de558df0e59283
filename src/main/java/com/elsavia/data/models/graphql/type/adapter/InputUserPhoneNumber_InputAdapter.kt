/*
 * Writes an InputUserPhoneNumber as name/value pairs inside a JSON object for a GraphQL request:
 * always the phone number string, then each contact or login flag only when it is set. Like the
 * email adapter, it writes no braces; the obj() wrapper in the user adapters supplies them, and
 * parsing is refused.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputUserPhoneNumber

internal object InputUserPhoneNumber_InputAdapter : Adapter<InputUserPhoneNumber> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputUserPhoneNumber {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUserPhoneNumber,
  ) {
    // phoneNumber is not optional, so it is written on every call, and StringAdapter expects a
    // non-null String.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // For example, contact = Optional.Present(true) with the other flags absent gives
    // "phoneNumber": ..., "contact": true and no other keys.
    if (value.contact is Optional.Present) {
      writer.name("contact")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.contact)
    }
    if (value.defaultContact is Optional.Present) {
      writer.name("defaultContact")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.defaultContact)
    }
    if (value.login is Optional.Present) {
      writer.name("login")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.login)
    }
    if (value.defaultLogin is Optional.Present) {
      writer.name("defaultLogin")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.defaultLogin)
    }
  }
}
