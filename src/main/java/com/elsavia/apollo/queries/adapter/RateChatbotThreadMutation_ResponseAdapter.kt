/*
 * Reads and writes the response of RateChatbotThreadMutation, whose data object carries one
 * required boolean, rateChatbotThread.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.RateChatbotThreadMutation

public object RateChatbotThreadMutation_ResponseAdapter {
  public object Data : Adapter<RateChatbotThreadMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("rateChatbotThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateChatbotThreadMutation.Data {
      var rateChatbotThread: Boolean? = null
      // Ends on any selectName result other than 0; if rateChatbotThread appears twice, the last
      // value read is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rateChatbotThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appeared, missingField throws instead of producing a Data with a default
      // value.
      return RateChatbotThreadMutation.Data(
        rateChatbotThread = rateChatbotThread ?: missingField(reader, "rateChatbotThread")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateChatbotThreadMutation.Data) {
      // The enclosing object must already be open in the writer, since only the name and boolean
      // are emitted.
      writer.name("rateChatbotThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.rateChatbotThread)
    }
  }
}
