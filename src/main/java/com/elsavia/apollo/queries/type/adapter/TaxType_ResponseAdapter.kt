/*
 * Reads a TaxType by giving the JSON string to safeValueOf, and writes a TaxType back as its
 * rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.TaxType

object TaxType_ResponseAdapter : Adapter<TaxType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxType {
    // The !! throws whenever nextString returns null, so only non-null values are read here.
    val rawValue = reader.nextString()!!
    return TaxType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaxType,
  ) {
    writer.value(value.rawValue)
  }
}
