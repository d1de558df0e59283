/*
 * Converts the VideoAttachment fragment to and from JSON. fromJson fills url and description from
 * keys matched by their position in RESPONSE_NAMES, then rejects either one if it is missing.
 * toJson writes both fields back in the same order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object VideoAttachmentImpl_ResponseAdapter {
  object VideoAttachment : Adapter<com.quavitro.conversation.sdk.fragment.VideoAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.VideoAttachment {
      var url: String? = null
      var description: String? = null
      // For {"url":"a","description":"b"}, selectName yields 0 and then 1, and any result other
      // than 0 or 1 ends the loop. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.VideoAttachment(
        url = url ?: throw MissingFieldErrors.missingFieldError(reader, "url"),
        description = description
            ?: throw MissingFieldErrors.missingFieldError(reader, "description")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.VideoAttachment,
    ) {
      writer.name("url")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("description")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("url", "description")
  }
}
