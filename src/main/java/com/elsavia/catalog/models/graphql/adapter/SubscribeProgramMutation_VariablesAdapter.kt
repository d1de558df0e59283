/*
 * Writes SubscribeProgramMutation's inputSubscription variable as a nested JSON object whose
 * fields come from InputSubscription_InputAdapter; fromJson throws IllegalStateException, so the
 * adapter only writes.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.SubscribeProgramMutation
import com.elsavia.catalog.models.graphql.type.adapter.InputSubscription_InputAdapter

object SubscribeProgramMutation_VariablesAdapter : Adapter<SubscribeProgramMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeProgramMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscribeProgramMutation,
  ) {
    writer.name("inputSubscription")
    // obj() opens and closes the nested object around InputSubscription_InputAdapter's fields,
    // giving "inputSubscription":{...}. The key is required and never skipped.
    InputSubscription_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputSubscription)
  }
}
