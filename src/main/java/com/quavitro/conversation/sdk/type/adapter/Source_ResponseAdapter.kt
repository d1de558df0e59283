/*
 * Apollo adapter converting between the Source enum and its GraphQL string by matching and writing
 * rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Source

class Source_ResponseAdapter : Adapter<Source> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Source {
    val rawValue = reader.nextString()!!
    // A string that matches no entry maps to UNKNOWN__ rather than raising an error.
    return Source.entries.find { it.rawValue == rawValue } ?: Source.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Source
  ) {
    writer.value(value.rawValue)
  }
}
