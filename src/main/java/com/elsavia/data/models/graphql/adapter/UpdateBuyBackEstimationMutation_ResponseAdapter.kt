// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateBuyBackEstimationMutation
import com.elsavia.data.models.graphql.fragment.EstimationFragmentImpl_ResponseAdapter

object UpdateBuyBackEstimationMutation_ResponseAdapter {
  object Data : Adapter<UpdateBuyBackEstimationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateEstimation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateBuyBackEstimationMutation.Data {
      var _updateEstimation: UpdateBuyBackEstimationMutation.UpdateEstimation?  = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateEstimation = UpdateEstimation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateBuyBackEstimationMutation.Data(
        updateEstimation = _updateEstimation ?: missingField(reader, "updateEstimation")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBuyBackEstimationMutation.Data
    ) {
      writer.name("updateEstimation")
      UpdateEstimation.obj(true).toJson(writer, customScalarAdapters, value.updateEstimation)
    }
  }

  object UpdateEstimation : Adapter<UpdateBuyBackEstimationMutation.UpdateEstimation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateBuyBackEstimationMutation.UpdateEstimation {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val __estimationFragment = EstimationFragmentImpl_ResponseAdapter.EstimationFragment.fromJson(reader, customScalarAdapters)
      return UpdateBuyBackEstimationMutation.UpdateEstimation(
        __typename = __typename ?: missingField(reader, "__typename"),
        estimationFragment = __estimationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBuyBackEstimationMutation.UpdateEstimation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EstimationFragmentImpl_ResponseAdapter.EstimationFragment.toJson(writer, customScalarAdapters, value.estimationFragment)
    }
  }
}
