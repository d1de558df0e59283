/*
 * Writes an InputUpdateEstimation with a required estimationId and an optional customerId, and
 * throws IllegalStateException on any read.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputUpdateEstimation

public object InputUpdateEstimation_InputAdapter : Adapter<InputUpdateEstimation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputUpdateEstimation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUpdateEstimation,
  ) {
    writer.name("estimationId")
    // estimationId is written on every call, so at minimum the output is {"estimationId":…}.
    StringAdapter.toJson(writer, customScalarAdapters, value.estimationId)

    // customerId is added only when Present. StringAdapter.present() accepts no null here, so
    // Present carries a real string and the key is never written as null.
    if (value.customerId is Optional.Present) {
      writer.name("customerId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.customerId)
    }
  }
}
