/*
 * Maps the Visitor fragment to and from JSON. fromJson reads only __typename from the current
 * object and fails if it is absent, while toJson writes it back under the same key.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object VisitorImpl_ResponseAdapter {
  object Visitor : Adapter<com.quavitro.conversation.sdk.fragment.Visitor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.Visitor {
      var __typename: String? = null
      // Index 0 from selectName reads __typename, and any other result stops reading. A missing
      // key therefore leaves __typename null, and the return throws.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.Visitor(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.Visitor,
    ) {
      // No beginObject or endObject is written here; the caller frames the object.
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
