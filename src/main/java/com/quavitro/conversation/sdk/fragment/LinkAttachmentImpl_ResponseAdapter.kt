/*
 * Converts link attachment fragments between JSON and LinkAttachment through Apollo's Adapter
 * contract. fromJson reads keys from an object the caller has already opened and requires both url
 * and title, while toJson writes the two fields into an object the caller has opened and will
 * close.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

public object LinkAttachmentImpl_ResponseAdapter {
  public object LinkAttachment: Adapter<com.quavitro.conversation.sdk.fragment.LinkAttachment> {
    /**
     * Each name's position here is the index that the when branches in fromJson match, so
     * reordering this list would swap the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.LinkAttachment {
      var url: Any? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check runs after the loop, so a key that never showed up fails here with the field's
      // name, not partway through parsing.
      return com.quavitro.conversation.sdk.fragment.LinkAttachment(
        url = url ?: throw MissingFieldErrors.missingFieldError(reader, "url"),
        title = title ?: throw MissingFieldErrors.missingFieldError(reader, "title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.LinkAttachment
    ) {
      writer.name("url")
      com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
