/*
 * Reads and writes WaitingTimeEstimationType as a plain JSON string. fromJson maps unknown strings
 * to UNKNOWN__ instead of failing. toJson writes the constant's rawValue back. An unknown value
 * read in is written out as "UNKNOWN__", not as the string the server sent.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.WaitingTimeEstimationType

/**
 * The class holds no state, so the attachment adapters can create a new instance on every call.
 */
class WaitingTimeEstimationType_ResponseAdapter : Adapter<WaitingTimeEstimationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WaitingTimeEstimationType {
    // The value must be a non-null string; a JSON null makes the non-null assertion throw.
    val rawValue = reader.nextString()!!
    // Exact match on rawValue: "DATE" gives DATE, and "weekly" gives UNKNOWN__.
    return WaitingTimeEstimationType.entries.find { it.rawValue == rawValue } ?: WaitingTimeEstimationType.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WaitingTimeEstimationType
  ) {
    // Serialises rawValue, the wire string, not the Kotlin constant name.
    writer.value(value.rawValue)
  }
}
