/*
 * Converts a waiting-time-estimated system attachment between its JSON response form and the
 * Kotlin data object. fromJson reads the three keys in whatever order the response gives them into
 * nullable locals, then builds the object. It throws a missing-field error for any key that never
 * appeared. toJson writes the same three keys in a fixed order. JSON keys map to differently named
 * properties: "message" to content, "until" to replyType, "estimation" to estimationType. The two
 * enum fields go through a new adapter instance on each call.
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

object WaitingTimeEstimatedSystemAttachmentImpl_ResponseAdapter {
  object WaitingTimeEstimatedSystemAttachment : Adapter<com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment> {
    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order: 0 is "message", 1 "until", 2 "estimation".
     */
    private val RESPONSE_NAMES: List<String> = listOf("message", "until", "estimation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment {
      var _content: String? = null
      var _replyType: com.quavitro.conversation.sdk.type.WaitingTimeReplyType? = null
      var _estimationType: com.quavitro.conversation.sdk.type.WaitingTimeEstimationType? = null
      // Reading continues until selectName returns an index outside 0..2, which ends the loop; if
      // a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // An unrecognised enum string does not fail here; the adapter maps it to UNKNOWN__.
          1 -> _replyType = com.quavitro.conversation.sdk.type.adapter.WaitingTimeReplyType_ResponseAdapter().fromJson(reader, customScalarAdapters)
          2 -> _estimationType = com.quavitro.conversation.sdk.type.adapter.WaitingTimeEstimationType_ResponseAdapter().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that is absent leaves its local null, and the elvis throws, naming the JSON key, not
      // the Kotlin property.
      return com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment(
        content = _content ?: throw MissingFieldErrors.missingFieldError(reader, "message"),
        replyType = _replyType ?: throw MissingFieldErrors.missingFieldError(reader, "until"),
        estimationType = _estimationType ?: throw MissingFieldErrors.missingFieldError(reader, "estimation"),
      )
    }

    /**
     * Writes names and values but no braces, so the caller must already have opened the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment) {
      writer.name("message")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("until")
      com.quavitro.conversation.sdk.type.adapter.WaitingTimeReplyType_ResponseAdapter().toJson(writer, customScalarAdapters, value.replyType)
      writer.name("estimation")
      com.quavitro.conversation.sdk.type.adapter.WaitingTimeEstimationType_ResponseAdapter().toJson(writer, customScalarAdapters, value.estimationType)
    }
  }
}
