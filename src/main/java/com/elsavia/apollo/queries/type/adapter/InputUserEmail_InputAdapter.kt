/*
 * Writes an InputUserEmail as GraphQL input object fields. The email string is always sent,
 * followed by four optional nullable Boolean flags that are written only when Present. The
 * InputUserPro adapter uses it for list elements and wraps it in obj() so each element gets its
 * own braces. Decoding is not supported.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputUserEmail
import java.io.IOException

object InputUserEmail_InputAdapter : Adapter<InputUserEmail> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserEmail {
    // This adapter only serializes, so any attempt to read the type from JSON throws.
    throw IllegalStateException("Input type used in output position")
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputUserEmail) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    // For each flag, Absent omits the key, Present(null) writes null and Present(false) writes
    // false, so the three cases stay distinct on the wire.
    if (value.login is Optional.Present) {
      writer.name("login")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.login)
    }
    if (value.contact is Optional.Present) {
      writer.name("contact")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.contact)
    }
    if (value.defaultContact is Optional.Present) {
      writer.name("defaultContact")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.defaultContact)
    }
    if (value.defaultLogin is Optional.Present) {
      writer.name("defaultLogin")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.defaultLogin)
    }
  }
}
