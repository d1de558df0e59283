/*
 * Writes a PromiseCoordinatesInput as input-object fields: latitude, longitude and postalCode
 * unconditionally, then countryCode only when Present. Reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.PromiseCoordinatesInput

object PromiseCoordinatesInput_InputAdapter : Adapter<PromiseCoordinatesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseCoordinatesInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseCoordinatesInput,
  ) {
    // Coordinates go out as JSON numbers with no range check here, e.g. latitude 48.85 writes
    // "latitude":48.85.
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    // With countryCode Absent, the last key is postalCode; with Present("FR"), "countryCode":"FR"
    // follows it.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
