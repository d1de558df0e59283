/*
 * Maps a sent suggested reply to and from JSON. fromJson loops over the object's names, keeping id
 * and text as they arrive, and fails if either is absent; toJson emits id and then text, using the
 * same UUID scalar adapter in both directions.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors
import java.util.UUID

class SuggestedReplySentImpl_ResponseAdapter {
  object SuggestedReplySent : Adapter<com.quavitro.conversation.sdk.fragment.SuggestedReplySent> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.SuggestedReplySent {
      var _id: UUID? = null
      var _text: String? = null
      while (true) {
        // Index 0 is id and 1 is text, matching RESPONSE_NAMES; any other value exits the loop.
        when (reader.selectName(this.RESPONSE_NAMES)) {
          // Looked up in customScalarAdapters on each call, so a mapping for the UUID scalar must
          // be registered there.
          0 -> _id = 
            customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
            
          1 -> _text = 
            StringAdapter.fromJson(reader, customScalarAdapters)
            
          else -> break
        }
      }
      // Both fields are required: an unread one raises a missing-field error that names it.
      return com.quavitro.conversation.sdk.fragment.SuggestedReplySent(
        id = _id ?: throw MissingFieldErrors.missingFieldError(reader, "id"),
        text = _text ?: throw MissingFieldErrors.missingFieldError(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SuggestedReplySent
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
