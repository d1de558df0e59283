/*
 * Converts ConnectionLocation to and from a JSON string using safeValueOf and rawValue. The
 * anonymous-user input adapter also calls it to write connectedFrom.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ConnectionLocation

public object ConnectionLocation_ResponseAdapter : Adapter<ConnectionLocation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectionLocation {
    // !! rejects a JSON null with a NullPointerException.
    val rawValue = reader.nextString()!!
    return ConnectionLocation.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConnectionLocation,
  ) {
    writer.value(value.rawValue)
  }
}
