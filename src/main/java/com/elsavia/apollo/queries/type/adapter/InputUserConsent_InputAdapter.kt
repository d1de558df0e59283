/*
 * Writes the two required fields of an InputUserConsent, name then granted, into an input object
 * the caller has opened; reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.InputUserConsent

object InputUserConsent_InputAdapter : Adapter<InputUserConsent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserConsent = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUserConsent,
  ) {
    // Neither field is optional, so both keys go out on every call, e.g.
    // "name":"n","granted":true.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("granted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.granted)
  }
}
