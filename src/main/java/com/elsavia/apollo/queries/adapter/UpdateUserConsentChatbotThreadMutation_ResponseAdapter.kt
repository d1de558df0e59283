/*
 * Converts the JSON data of the chatbot-thread consent mutation to and from its Data value, which
 * holds one Boolean named updateUserConsentsChatbotThread. Reading scans the object's fields and
 * throws through missingField when that one is absent, so no Data is built with a null flag.
 * Writing emits the single field back.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.UpdateUserConsentChatbotThreadMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateUserConsentChatbotThreadMutation_ResponseAdapter {
  /**
   * Maps the JSON response of UpdateUserConsentChatbotThreadMutation to the Kotlin data class instance
   */
  public object Data : Adapter<UpdateUserConsentChatbotThreadMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateUserConsentsChatbotThread"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserConsentChatbotThreadMutation.Data {
      var updateUserConsentsChatbotThread: Boolean? = null

      while(true) {
        // Index 0 is the only listed name. When selectName finds no further listed field it
        // returns something other than 0 and the loop stops; a repeated field keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateUserConsentsChatbotThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserConsentChatbotThreadMutation.Data(
        updateUserConsentsChatbotThread = updateUserConsentsChatbotThread
            ?: missingField(reader, "updateUserConsentsChatbotThread")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserConsentChatbotThreadMutation.Data,
    ) {
      writer.name("updateUserConsentsChatbotThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateUserConsentsChatbotThread)
    }
  }
}
