/*
 * Apollo adapter for EscalationEndReason: the instance fromJson defers to the companion fromJson,
 * which reads one string and picks the entry whose rawValue equals it, while toJson writes the
 * entry's rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationEndReason

class EscalationEndReason_ResponseAdapter : Adapter<EscalationEndReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EscalationEndReason {
    return EscalationEndReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EscalationEndReason
  ) {
    writer.value(value.rawValue)
  }

  companion object {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EscalationEndReason {
      // Throws NullPointerException if the JSON value is null, since !! rejects a null string.
      val rawValue = reader.nextString()!!
      // No match gives UNKNOWN__.
      return EscalationEndReason.entries.find { it.rawValue == rawValue }
          ?: EscalationEndReason.UNKNOWN__
    }
  }
}
