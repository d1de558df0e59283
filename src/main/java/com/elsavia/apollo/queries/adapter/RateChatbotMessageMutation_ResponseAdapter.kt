/*
 * Reads and writes the response of RateChatbotMessageMutation, whose data object carries one
 * required boolean, rateChatbotMessage.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.RateChatbotMessageMutation

public object RateChatbotMessageMutation_ResponseAdapter {
  public object Data : Adapter<RateChatbotMessageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("rateChatbotMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateChatbotMessageMutation.Data {
      var rateChatbotMessage: Boolean? = null
      // Stops at the first selectName result other than 0; if the key appears twice, the later
      // value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rateChatbotMessage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without the key makes missingField throw rather than default to false.
      return RateChatbotMessageMutation.Data(
        rateChatbotMessage = rateChatbotMessage ?: missingField(reader, "rateChatbotMessage")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateChatbotMessageMutation.Data) {
      // Writes only a name and a value, so the caller must already have opened the enclosing JSON
      // object.
      writer.name("rateChatbotMessage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.rateChatbotMessage)
    }
  }
}
