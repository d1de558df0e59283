/*
 * Reads and writes the EscalationEndedAttachment fragment. fromJson gathers three fields in one
 * loop, then requires each to be present in a fixed order; toJson writes all three back under the
 * same names.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.type.EscalationEndReason
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.adapter.EscalationEndReason_ResponseAdapter
import com.quavitro.conversation.sdk.type.adapter.EscalationType_ResponseAdapter
import java.util.UUID

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object EscalationEndedAttachmentImpl_ResponseAdapter {
  public object EscalationEndedAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment> {
    /**
     * selectName maps correlationId to 0, type to 1 and reason to 2, matching the when branches
     * below; the two must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("correlationId", "type", "reason")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment {
      var correlationId: UUID? = null
      var type: EscalationType? = null
      var reason: EscalationEndReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID adapter comes from customScalarAdapters for the UUID scalar type, the same
          // one toJson looks up.
          0 -> correlationId =
              customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> type = EscalationType_ResponseAdapter().fromJson(reader,
              customScalarAdapters)
          // Each call creates a new reason adapter, just as the type branch does for its enum.
          2 -> reason = EscalationEndReason_ResponseAdapter().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Checks run in order correlationId, type, reason. If a response lacks both type and reason,
      // only type is reported, because the first throw ends the method.
      if (correlationId == null) {
        throw MissingFieldErrors.missingFieldError(reader, "correlationId")
      }

      if (type == null) {
        throw MissingFieldErrors.missingFieldError(reader, "type")
      }

      if (reason == null) {
        throw MissingFieldErrors.missingFieldError(reader, "reason")
      }

      return com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment(
        correlationId = correlationId,
        type = type,
        reason = reason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment,
    ) {
      writer.name("correlationId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.correlationId)
      writer.name("type")
      // Both enums are written as their rawValue strings directly, not through their response
      // adapters.
      writer.value(value.type.rawValue)
      writer.name("reason")
      writer.value(value.reason.rawValue)
    }
  }
}
