/*
 * Apollo adapter for EscalationType whose decoding lives in the companion object, callable without
 * an adapter instance; the overridden fromJson simply forwards to it, and toJson emits the
 * rawValue string.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationType

class EscalationType_ResponseAdapter : Adapter<EscalationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EscalationType {
    return EscalationType_ResponseAdapter.fromJson(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EscalationType
  ) {
    writer.value(value.rawValue)
  }

  companion object {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationType {
      val rawValue = reader.nextString()!!
      // The comparison is exact, case included, so a string that differs from every entry's
      // rawValue returns UNKNOWN__.
      return EscalationType.entries.find { it.rawValue == rawValue } ?: EscalationType.UNKNOWN__
    }
  }
}
