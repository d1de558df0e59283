/*
 * Apollo adapter that decodes a GraphQL string into a Channel entry by matching rawValue, and
 * encodes a Channel back as that same string.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Channel

class Channel_ResponseAdapter : Adapter<Channel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Channel {
    val rawValue = reader.nextString()!!
    // Any string that no entry matches yields UNKNOWN__ rather than an exception.
    return Channel.entries.find { it.rawValue == rawValue } ?: Channel.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Channel
  ) {
    writer.value(value.rawValue)
  }
}
