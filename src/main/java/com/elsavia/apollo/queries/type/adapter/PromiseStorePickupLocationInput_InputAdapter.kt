/*
 * Serializes a PromiseStorePickupLocationInput into request variables, writing coordinates,
 * storeId and radiusKm in that order and skipping any field that is Absent. Fields are emitted as
 * bare name/value pairs, so the caller must open the surrounding object.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.PromiseStorePickupLocationInput

object PromiseStorePickupLocationInput_InputAdapter : Adapter<PromiseStorePickupLocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromiseStorePickupLocationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseStorePickupLocationInput
  ) {
    if (value.coordinates is Optional.Present) {
      writer.name("coordinates")
      // The coordinates go through PromiseCoordinatesInput_InputAdapter inside obj(), which adds
      // the nested object's braces; Present(null) writes null.
      PromiseCoordinatesInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.coordinates)
    }
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.storeId)
    }
    if (value.radiusKm is Optional.Present) {
      writer.name("radiusKm")
      // radiusKm is written as a JSON number, or as null when it is Present(null).
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.radiusKm)
    }
  }
}
