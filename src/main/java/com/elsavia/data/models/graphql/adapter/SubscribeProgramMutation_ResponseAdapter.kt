// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.SubscribeProgramMutation

object SubscribeProgramMutation_ResponseAdapter {
  object Data : Adapter<SubscribeProgramMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("subscribeProgram")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeProgramMutation.Data {
      var _subscribeProgram: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribeProgram = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubscribeProgramMutation.Data(
        subscribeProgram = _subscribeProgram ?: missingField(reader, "subscribeProgram")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscribeProgramMutation.Data
    ) {
      writer.name("subscribeProgram")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribeProgram)
    }
  }
}
