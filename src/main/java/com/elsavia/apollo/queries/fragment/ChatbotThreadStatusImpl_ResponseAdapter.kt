/*
 * Converts the thread-status fragment between JSON and ChatbotThreadStatus, reading kind through
 * its enum adapter and reasonCode as a nullable string. fromJson gathers fields in any order into
 * local variables and builds the object only after the name loop ends, while toJson writes both
 * names back in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.adapter.ChatbotMessageStatusKind_ResponseAdapter

object ChatbotThreadStatusImpl_ResponseAdapter {
  object ChatbotThreadStatus : Adapter<com.elsavia.apollo.queries.fragment.ChatbotThreadStatus> {
    val RESPONSE_NAMES: List<String> = listOf(
        "kind",
        "reasonCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ChatbotThreadStatus {
      var kind: com.elsavia.apollo.queries.type.ChatbotMessageStatusKind? = null
      var reasonCode: String? = null
      while (true) {
        // Branch numbers are indexes into RESPONSE_NAMES, so that list's order must match the
        // branches; the loop ends once selectName returns no listed index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = ChatbotMessageStatusKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> reasonCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // kind is required and missingField throws if it never appeared, while an absent or null
      // reasonCode both give null.
      return com.elsavia.apollo.queries.fragment.ChatbotThreadStatus(
              kind = kind ?: missingField(reader, "kind"),
              reasonCode = reasonCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotThreadStatus
    ) {
      // Writes only name/value pairs with no beginObject or endObject, so the caller must already
      // have opened the object.
      writer.name("kind")
      ChatbotMessageStatusKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("reasonCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }
}
