/*
 * Reads and writes ReviewSortType values as JSON strings; ReviewFilter_InputAdapter uses it for
 * sortType.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ReviewSortType

object ReviewSortType_ResponseAdapter : Adapter<ReviewSortType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewSortType {
    // !! turns a JSON null into NullPointerException, and other strings go to safeValueOf.
    val rawValue = reader.nextString()!!
    return ReviewSortType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewSortType,
  ) {
    // Writes only rawValue, leaving the key to the caller.
    writer.value(value.rawValue)
  }
}
