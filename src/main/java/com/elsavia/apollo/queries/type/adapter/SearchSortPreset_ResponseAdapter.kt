/*
 * Maps a JSON string to a SearchSortPreset with safeValueOf when reading, and writes that value's
 * rawValue back when writing.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SearchSortPreset

object SearchSortPreset_ResponseAdapter : Adapter<SearchSortPreset> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSortPreset {
    // If nextString returns null, the !! throws, so this adapter handles only non-null values.
    val rawValue = reader.nextString()!!
    return SearchSortPreset.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchSortPreset,
  ) {
    writer.value(value.rawValue)
  }
}
