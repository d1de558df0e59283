/*
 * Serialises the program subscription mutation's single variable, inputSubscription, as a nested
 * JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SubscribeProgramMutation
import com.elsavia.apollo.queries.type.adapter.InputSubscription_InputAdapter

object SubscribeProgramMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SubscribeProgramMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputSubscription")
    // The name is written first and the wrapped adapter's object right after it, so the key and
    // its object value stay paired in the variables map.
    InputSubscription_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputSubscription)
  }
}
