/*
 * Reads and writes PriceType enum values as JSON strings.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PriceType

object PriceType_ResponseAdapter : Adapter<PriceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceType {
    // !! throws NullPointerException on a JSON null; otherwise safeValueOf maps the string.
    val rawValue = reader.nextString()!!
    return PriceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceType,
  ) {
    // Writes rawValue as a bare JSON value. No field name is written here, so the caller must have
    // written one.
    writer.value(value.rawValue)
  }
}
