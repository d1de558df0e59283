/*
 * Converts a suggested reply between JSON and its data class. fromJson scans the object's names,
 * filling id and text in whatever order they appear, then requires both; toJson always writes id
 * before text.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors
import java.util.UUID

class SuggestedReplyImpl_ResponseAdapter {
  object SuggestedReply : Adapter<com.quavitro.conversation.sdk.fragment.SuggestedReply> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.SuggestedReply {
      var _id: UUID? = null
      var _text: String? = null
      while (true) {
        // Index 0 is id and 1 is text, as in RESPONSE_NAMES; any other result ends the loop, so
        // the two may arrive in either order.
        when (reader.selectName(this.RESPONSE_NAMES)) {
          // The UUID adapter comes from the customScalarAdapters passed in, so the caller must
          // supply one for this custom scalar type.
          0 -> _id = 
            customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
            
          1 -> _text = 
            StringAdapter.fromJson(reader, customScalarAdapters)
            
          else -> break
        }
      }
      // If either id or text was never read, the missing-field error names that field and is
      // thrown.
      return com.quavitro.conversation.sdk.fragment.SuggestedReply(
        id = _id ?: throw MissingFieldErrors.missingFieldError(reader, "id"),
        text = _text ?: throw MissingFieldErrors.missingFieldError(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SuggestedReply
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
