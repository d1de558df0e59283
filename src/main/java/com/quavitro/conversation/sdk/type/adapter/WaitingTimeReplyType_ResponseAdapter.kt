/*
 * Reads and writes WaitingTimeReplyType as a plain JSON string. Unknown strings come in as
 * UNKNOWN__ instead of failing. toJson writes rawValue, so an unknown input goes back out as
 * "UNKNOWN__".
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

/**
 * The class keeps no state; each attachment adapter call builds its own instance.
 */
class WaitingTimeReplyType_ResponseAdapter : Adapter<WaitingTimeReplyType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WaitingTimeReplyType {
    // A JSON null here throws at the non-null assertion instead of mapping to UNKNOWN__.
    val rawValue = reader.nextString()!!
    // Case-sensitive match: "FIRST_REPLY" gives FIRST_REPLY, and "first_reply" gives UNKNOWN__.
    return WaitingTimeReplyType.entries.find { it.rawValue == rawValue } ?: WaitingTimeReplyType.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WaitingTimeReplyType
  ) {
    // Serialises rawValue, the wire string, not the Kotlin constant name.
    writer.value(value.rawValue)
  }
}
