/*
 * Converts StatusProgram values to and from raw JSON strings: fromJson maps the string it reads
 * through safeValueOf, and toJson writes rawValue back.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.StatusProgram

object StatusProgram_ResponseAdapter : Adapter<StatusProgram> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusProgram {
    // The !! throws NullPointerException if the JSON holds null here.
    return StatusProgram.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatusProgram,
  ) {
    writer.value(value.rawValue)
  }
}
