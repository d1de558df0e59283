// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.SubscribeProgramMutation
import com.elsavia.data.models.graphql.type.adapter.InputSubscription_InputAdapter

object SubscribeProgramMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SubscribeProgramMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputSubscription")
    InputSubscription_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.inputSubscription)
  }
}
