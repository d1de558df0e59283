/*
 * Writes an InputUpdateEstimation as input-object fields: estimationId first, then customerId only
 * when Present. Reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputUpdateEstimation

object InputUpdateEstimation_InputAdapter : Adapter<InputUpdateEstimation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUpdateEstimation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUpdateEstimation,
  ) {
    // estimationId is required, so its key and string are written on every call.
    writer.name("estimationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.estimationId)
    // The nullable adapter lets Present(null) send an explicit "customerId":null, which differs
    // from Absent, where no key is written.
    if (value.customerId is Optional.Present) {
      writer.name("customerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerId)
    }
  }
}
