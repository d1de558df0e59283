// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.SubscribeForRecommendationsSessionIdMutation

object SubscribeForRecommendationsSessionIdMutation_ResponseAdapter {
  object Data : Adapter<SubscribeForRecommendationsSessionIdMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("subscribeSessionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeForRecommendationsSessionIdMutation.Data {
      var _subscribeSessionId: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribeSessionId = BooleanAdapter.fromJson(reader, customScalarAdapters)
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
