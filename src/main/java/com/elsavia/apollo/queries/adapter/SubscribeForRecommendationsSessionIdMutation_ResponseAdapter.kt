/*
 * Converts the session-id subscription mutation's response between JSON and its Data value.
 * fromJson scans the names in the current object, keeps the one Boolean it recognises, and fails
 * through missingField if that field never appears. toJson writes back the same single field.
 * Neither method opens or closes the enclosing object, so the caller must already be inside it.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.SubscribeForRecommendationsSessionIdMutation

object SubscribeForRecommendationsSessionIdMutation_ResponseAdapter {
  object Data : Adapter<SubscribeForRecommendationsSessionIdMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "subscribeSessionId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeForRecommendationsSessionIdMutation.Data {
      var _subscribeSessionId: Boolean? = null
      while (true) {
        // selectName gives the position of a known name in RESPONSE_NAMES. It returns -1 once the
        // object ends, which falls to the else branch and stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribeSessionId = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubscribeForRecommendationsSessionIdMutation.Data(
        subscribeSessionId = _subscribeSessionId ?: missingField(reader, "subscribeSessionId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscribeForRecommendationsSessionIdMutation.Data
    ) {
      writer.name("subscribeSessionId")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribeSessionId)
    }
  }
}
