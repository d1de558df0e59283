package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.InputCartAddress

/**
 * Writes an InputCartAddress input object with postalCode and countryName strings; fromJson always
 * throws IllegalStateException.
 */
public object InputCartAddress_InputAdapter : Adapter<InputCartAddress> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCartAddress = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCartAddress,
  ) {
    // No beginObject or endObject is called here, so the caller's writer must already be inside
    // the object. Both fields are always written, postalCode first.
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

    writer.name("countryName")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryName)
  }
}
