/*
 * Singleton Apollo adapter that maps the ApplicationMode enum to and from the string the GraphQL
 * server sends.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.ApplicationMode

object ApplicationMode_ResponseAdapter : Adapter<ApplicationMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplicationMode {
    val rawValue = reader.nextString()!!
    // Linear search over entries; a string that no entry matches becomes UNKNOWN__ instead of
    // failing, so unrecognized values still decode.
    return ApplicationMode.entries.find { it.rawValue == rawValue } ?: ApplicationMode.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicationMode
  ) {
    writer.value(value.rawValue)
  }
}
