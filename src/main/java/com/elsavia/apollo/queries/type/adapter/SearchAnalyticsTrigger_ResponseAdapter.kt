/*
 * Reads a SearchAnalyticsTrigger from a JSON string by passing that string to safeValueOf, and
 * writes one back as its rawValue, so both directions of a round trip go through rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SearchAnalyticsTrigger

object SearchAnalyticsTrigger_ResponseAdapter : Adapter<SearchAnalyticsTrigger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAnalyticsTrigger {
    // The !! throws if nextString returns null, so this adapter can read only non-null values.
    val rawValue = reader.nextString()!!
    return SearchAnalyticsTrigger.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchAnalyticsTrigger,
  ) {
    writer.value(value.rawValue)
  }
}
