/*
 * Writes a PromiseLocation as input-object fields, with latitude and longitude required and
 * postalCode optional. Unlike PromiseCoordinatesInput, postalCode may be left out here. Reading
 * throws IllegalStateException.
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
import com.elsavia.apollo.queries.type.PromiseLocation

object PromiseLocation_InputAdapter : Adapter<PromiseLocation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseLocation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseLocation,
  ) {
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    // postalCode is written only when Present, so Absent yields just the two coordinate keys, e.g.
    // "latitude":1.5,"longitude":2.5.
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
