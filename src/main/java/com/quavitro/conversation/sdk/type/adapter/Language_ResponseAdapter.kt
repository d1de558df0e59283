/*
 * Apollo adapter that reads a GraphQL string into the Language entry with the same rawValue and
 * writes a Language back as that string.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Language

class Language_ResponseAdapter : Adapter<Language> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Language {
    val rawValue = reader.nextString()!!
    // A value with no matching entry becomes UNKNOWN__, so decoding does not fail.
    return Language.entries.find { it.rawValue == rawValue } ?: Language.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Language
  ) {
    writer.value(value.rawValue)
  }
}
