/*
 * Converts ActionItemIcon enum values to and from JSON strings: fromJson reads a string and hands
 * it to ActionItemIcon.safeValueOf, and toJson writes the value's rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ActionItemIcon

object ActionItemIcon_ResponseAdapter : Adapter<ActionItemIcon> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionItemIcon {
    // The !! throws if the reader yields null instead of a string.
    val rawValue = reader.nextString()!!
    return ActionItemIcon.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionItemIcon,
  ) {
    writer.value(value.rawValue)
  }
}
