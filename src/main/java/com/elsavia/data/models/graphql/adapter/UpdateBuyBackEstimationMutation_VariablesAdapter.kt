// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateBuyBackEstimationMutation
import com.elsavia.data.models.graphql.type.adapter.InputUpdateEstimation_InputAdapter

object UpdateBuyBackEstimationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateBuyBackEstimationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputUpdateEstimation")
    InputUpdateEstimation_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.inputUpdateEstimation)
  }
}
