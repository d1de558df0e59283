/*
 * Serializes a pair of coordinates as two JSON numbers; the type is used only for input, so
 * fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotLocationInput

object ChatbotLocationInput_InputAdapter : Adapter<ChatbotLocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotLocationInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotLocationInput,
  ) {
    // Both doubles are required and written unconditionally, lat first and then lg, with each name
    // written before its number.
    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lg")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lg)
  }
}
