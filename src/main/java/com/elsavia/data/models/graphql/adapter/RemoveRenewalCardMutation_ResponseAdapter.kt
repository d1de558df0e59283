/*
 * Reads and writes the response of RemoveRenewalCardMutation, whose data is a single Boolean field
 * named removeRenewalCard. fromJson scans the object for that key, and toJson writes it back under
 * the same name.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.RemoveRenewalCardMutation

object RemoveRenewalCardMutation_ResponseAdapter {
  object Data : Adapter<RemoveRenewalCardMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("removeRenewalCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveRenewalCardMutation.Data {
      var removeRenewalCard: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns 0 only for removeRenewalCard, and any other result ends the loop.
          0 -> removeRenewalCard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key leaves null here, and missingField then throws instead of defaulting to
      // false.
      return RemoveRenewalCardMutation.Data(
        removeRenewalCard = removeRenewalCard ?: missingField(reader, "removeRenewalCard")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveRenewalCardMutation.Data,
    ) {
      // The name is written before the value, because the writer expects a key before each value
      // inside an object.
      writer.name("removeRenewalCard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.removeRenewalCard)
    }
  }
}
