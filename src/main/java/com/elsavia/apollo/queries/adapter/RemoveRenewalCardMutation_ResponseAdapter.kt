/*
 * Reads and writes the data object of a RemoveRenewalCardMutation response, which holds one
 * required Boolean, "removeRenewalCard". Parsing collects the value in a nullable local, loops
 * until selectName stops matching, and fails through missingField if the key was absent. Writing
 * emits the key and the Boolean inside an object the caller has opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.RemoveRenewalCardMutation

object RemoveRenewalCardMutation_ResponseAdapter {
  object Data : Adapter<RemoveRenewalCardMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("removeRenewalCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveRenewalCardMutation.Data {
      var _removeRenewalCard: Boolean? = null
      loop@ while (true) {
        // BooleanAdapter reads a non-null boolean, so a null value in the JSON fails here rather
        // than reaching the missing-field check.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeRenewalCard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val removeRenewalCard_ = _removeRenewalCard
      // An absent key leaves the local at null, and missingField then throws instead of returning.
      if (removeRenewalCard_ == null) {
        missingField(reader, "removeRenewalCard")
      }
      return RemoveRenewalCardMutation.Data(removeRenewalCard = removeRenewalCard_)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveRenewalCardMutation.Data
    ) {
      writer.name("removeRenewalCard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.removeRenewalCard)
    }
  }
}
