/*
 * Turns a JSON string into a SearchContextKind through safeValueOf on the way in, and writes the
 * value's rawValue on the way out.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SearchContextKind

object SearchContextKind_ResponseAdapter : Adapter<SearchContextKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContextKind {
    // The !! makes a null from nextString throw, so only non-null values can be read here.
    val rawValue = reader.nextString()!!
    return SearchContextKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchContextKind,
  ) {
    writer.value(value.rawValue)
  }
}
