/*
 * Converts a waiting-time-exceeded system attachment between JSON and its data class, with the
 * same read loop and fixed-order write as the estimated variant but without "estimation". fromJson
 * collects "message" into content and "until" into replyType, in either order. It throws a
 * missing-field error when either key is absent. toJson writes both keys back under the same JSON
 * names.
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

object WaitingTimeExceededSystemAttachmentImpl_ResponseAdapter {
  object WaitingTimeExceededSystemAttachment : Adapter<com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment> {
    /**
     * Index 0 is "message" and 1 is "until"; the when branches below rely on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("message", "until")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment {
      var _content: String? = null
      var _replyType: com.quavitro.conversation.sdk.type.WaitingTimeReplyType? = null
      // The loop ends once selectName gives an index other than 0 or 1; a repeated key keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _replyType = com.quavitro.conversation.sdk.type.adapter.WaitingTimeReplyType_ResponseAdapter().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a response holding only "message" throws with the name "until".
      return com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment(
        content = _content ?: throw MissingFieldErrors.missingFieldError(reader, "message"),
        replyType = _replyType ?: throw MissingFieldErrors.missingFieldError(reader, "until"),
      )
    }

    /**
     * Emits only name and value pairs; the caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment) {
      writer.name("message")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("until")
      com.quavitro.conversation.sdk.type.adapter.WaitingTimeReplyType_ResponseAdapter().toJson(writer, customScalarAdapters, value.replyType)
    }
  }
}
