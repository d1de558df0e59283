/*
 * Reads a StatusProgram by giving the JSON string to safeValueOf, and writes a StatusProgram as
 * its rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.StatusProgram

object StatusProgram_ResponseAdapter : Adapter<StatusProgram> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusProgram {
    // The !! throws when nextString yields null, so this adapter reads only non-null values.
    val rawValue = reader.nextString()!!
    return StatusProgram.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatusProgram,
  ) {
    writer.value(value.rawValue)
  }
}
