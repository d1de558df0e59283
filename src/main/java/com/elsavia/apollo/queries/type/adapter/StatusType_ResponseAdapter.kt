/*
 * Resolves a JSON string to a StatusType through safeValueOf when reading, and emits rawValue when
 * writing.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.StatusType

object StatusType_ResponseAdapter : Adapter<StatusType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusType {
    // Any null returned by nextString makes the !! throw, so nullable fields need a wrapping
    // adapter.
    val rawValue = reader.nextString()!!
    return StatusType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatusType,
  ) {
    writer.value(value.rawValue)
  }
}
