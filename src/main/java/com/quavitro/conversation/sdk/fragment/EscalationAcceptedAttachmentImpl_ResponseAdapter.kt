/*
 * Reads and writes the EscalationAcceptedAttachment fragment in a single pass over the object's
 * fields. fromJson fills both fields, throws if either is missing, and toJson writes them back
 * under the same names.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.adapter.EscalationType_ResponseAdapter
import java.util.UUID

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object EscalationAcceptedAttachmentImpl_ResponseAdapter {
  public object EscalationAcceptedAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment> {
    /**
     * Each position is the index selectName returns, so 0 is correlationId and 1 is type.
     * Reordering this list without reordering the when branches would swap the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("correlationId", "type")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment {
      var correlationId: UUID? = null
      var type: EscalationType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // UUID is a custom scalar, so its adapter is looked up from customScalarAdapters; toJson
          // uses the same lookup.
          0 -> correlationId =
              customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> type = EscalationType_ResponseAdapter().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The checks run after the loop, so a missing correlationId is reported before a missing
      // type. The error is built from the reader and the field name.
      if (correlationId == null) {
        throw MissingFieldErrors.missingFieldError(reader, "correlationId")
      }

      if (type == null) {
        throw MissingFieldErrors.missingFieldError(reader, "type")
      }

      return com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment(
        correlationId = correlationId,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment,
    ) {
      writer.name("correlationId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.correlationId)
      writer.name("type")
      // The enum is written as its plain rawValue string.
      writer.value(value.type.rawValue)
    }
  }
}
