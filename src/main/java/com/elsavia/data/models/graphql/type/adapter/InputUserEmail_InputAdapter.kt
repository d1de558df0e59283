/*
 * Writes an InputUserEmail as name/value pairs inside a JSON object for an Apollo GraphQL request.
 * It writes no braces itself; the obj() wrapper that the user adapters put around it opens and
 * closes the object.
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
import com.elsavia.data.models.graphql.type.InputUserEmail

internal object InputUserEmail_InputAdapter : Adapter<InputUserEmail> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserEmail {
    // Input objects only go from client to server, so any attempt to read one from a response
    // fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputUserEmail) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    // A flag that is Optional.Absent is left out of the JSON entirely, while
    // Optional.Present(null) writes an explicit null; present() unwraps the Optional before the
    // nullable Boolean adapter writes the value.
    if (value.login is Optional.Present) {
      writer.name("login")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.login)
    }
    if (value.contact is Optional.Present) {
      writer.name("contact")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.contact)
    }
    if (value.defaultContact is Optional.Present) {
      writer.name("defaultContact")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.defaultContact)
    }
    if (value.defaultLogin is Optional.Present) {
      writer.name("defaultLogin")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.defaultLogin)
    }
  }
}
