/*
 * Maps the three fields of an additional-data object to ChatbotQuaviTroAdditionalData and back.
 * fromJson gathers the fields in any order into local variables and builds the object once the
 * loop ends. toJson writes them in the fixed order aiSummary, quaviTroGroupId, userId.
 * ChatbotQuaviTroContentFragmentImpl_ResponseAdapter reads with it after rewinding the object it
 * is already inside, and writes with it into the object it has opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ChatbotQuaviTroAdditionalDataImpl_ResponseAdapter {
  object ChatbotQuaviTroAdditionalData :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotQuaviTroAdditionalData> {
    /**
     * The positions in this list match the when branches below: 0 is aiSummary, 1 is
     * quaviTroGroupId and 2 is userId. Reordering the list without the branches would store values
     * in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("aiSummary", "quaviTroGroupId",
        "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotQuaviTroAdditionalData {
      var aiSummary: String? = null
      var quaviTroGroupId: String? = null
      var userId: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aiSummary = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quaviTroGroupId = StringAdapter.fromJson(reader, customScalarAdapters)
          // userId goes through the nullable adapter, so an explicit JSON null is accepted and
          // stored as null.
          2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent aiSummary or quaviTroGroupId throws through missingField; absent userId stays null.
      return com.elsavia.apollo.queries.fragment.ChatbotQuaviTroAdditionalData(
        aiSummary = aiSummary ?: missingField(reader, "aiSummary"),
        quaviTroGroupId = quaviTroGroupId ?: missingField(reader, "quaviTroGroupId"),
        userId = userId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotQuaviTroAdditionalData
    ) {
      writer.name("aiSummary")
      StringAdapter.toJson(writer, customScalarAdapters, value.aiSummary)

      writer.name("quaviTroGroupId")
      StringAdapter.toJson(writer, customScalarAdapters, value.quaviTroGroupId)

      writer.name("userId")
      // userId is always written, as JSON null when the value is null, rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
