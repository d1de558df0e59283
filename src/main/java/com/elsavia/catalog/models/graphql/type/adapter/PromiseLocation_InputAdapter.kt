/*
 * Writes a PromiseLocation input value as the fields of a JSON object the caller has already
 * opened. Latitude and longitude are required doubles, and postalCode is sent only when it is set.
 * Reading throws, because the type is only ever used in requests.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.PromiseLocation

public object PromiseLocation_InputAdapter : Adapter<PromiseLocation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromiseLocation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseLocation,
  ) {
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)

    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)

    // Absent leaves the key out, while Present(null) writes "postalCode": null, so an unset code
    // and an explicit null give different JSON.
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
