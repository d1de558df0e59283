/*
 * Writes an InputEstimation as the fields of a GraphQL input object, each of its two optional
 * fields only when Present, and reading one back throws IllegalStateException. No braces are
 * written here, so the caller must already have an object open.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputEstimation

object InputEstimation_InputAdapter : Adapter<InputEstimation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputEstimation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputEstimation,
  ) {
    // Example: estimationId Present("e1") with customerId Absent writes just "estimationId":"e1",
    // and with both Absent the object stays empty.
    if (value.estimationId is Optional.Present) {
      writer.name("estimationId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.estimationId)
    }
    if (value.customerId is Optional.Present) {
      writer.name("customerId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.customerId)
    }
  }
}
