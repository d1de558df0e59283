/*
 * Writes an InputEstimation whose two fields, estimationId and customerId, are both Optional, and
 * throws on any attempt to read one. Each key is emitted only when its Optional is Present, so an
 * instance with both fields Absent produces no keys at all.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputEstimation

public object InputEstimation_InputAdapter : Adapter<InputEstimation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputEstimation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputEstimation,
  ) {
    // Absent drops the key entirely, while Present(null) still writes the key and
    // NullableStringAdapter writes a JSON null value, so these two cases produce different JSON.
    // For example, Present("E1") here with customerId Absent gives {"estimationId":"E1"}.
    if (value.estimationId is Optional.Present) {
      writer.name("estimationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.estimationId)
    }

    if (value.customerId is Optional.Present) {
      writer.name("customerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerId)
    }
  }
}
