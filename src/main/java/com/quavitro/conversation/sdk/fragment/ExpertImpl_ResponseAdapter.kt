/*
 * Reads and writes the JSON form of the Expert fragment, whose only field is __typename. fromJson
 * walks the names of the object the reader is already inside and keeps the value under __typename.
 * toJson writes that one pair into an object the caller has already opened.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ExpertImpl_ResponseAdapter {
  object Expert : Adapter<com.quavitro.conversation.sdk.fragment.Expert> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.Expert {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent __typename throws the error built by missingFieldError once the loop has ended.
      // If the name appears twice, the later value overwrites the earlier one.
      return com.quavitro.conversation.sdk.fragment.Expert(
        __typename = ___typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.Expert) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
