/*
 * Writes the restock-alert mutation's variables into the variables JSON object as one named entry
 * that holds the input value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SubscribeProductRestockAlertMutation
import com.elsavia.apollo.queries.type.adapter.SubscribeProductRestockAlertInput_InputAdapter

object SubscribeProductRestockAlertMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SubscribeProductRestockAlertMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("subscribeProductRestockAlertInput")
    // obj() wraps the input adapter so the value is written between its own begin-object and
    // end-object markers, under the name just emitted.
    SubscribeProductRestockAlertInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.subscribeProductRestockAlertInput)
  }
}
