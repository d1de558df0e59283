/*
 * Converts ActionType enum values to and from JSON strings, reading a string that
 * ActionType.safeValueOf turns into a value and writing each value's rawValue back.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ActionType

object ActionType_ResponseAdapter : Adapter<ActionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionType {
    // The !! throws a NullPointerException when the reader yields null.
    val rawValue = reader.nextString()!!
    return ActionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionType,
  ) {
    writer.value(value.rawValue)
  }
}
