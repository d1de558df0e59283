/*
 * Serializes a SupportInterventionPriceInput into request JSON as an object made of InputAmount
 * sub-objects. The initial and total fields are required and always written through
 * InputAmount_InputAdapter. The qualireparDiscount field is written only when it is Present.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputAmount
import com.elsavia.apollo.queries.type.SupportInterventionPriceInput

public object SupportInterventionPriceInput_InputAdapter : Adapter<SupportInterventionPriceInput> {
  /**
   * Throws IllegalStateException because this type is only sent and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInterventionPriceInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionPriceInput
  ) {
    writer.name("initial")
    // There is no nullable() wrapper here, so initial must be non-null. The obj(false) wrapper
    // writes it as a nested object without buffering.
    InputAmount_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.initial)
    writer.name("total")
    InputAmount_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.total)
    // Absent omits the key, and Present(null) writes an explicit null.
    if (value.qualireparDiscount is Optional.Present) {
      writer.name("qualireparDiscount")
      InputAmount_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.qualireparDiscount as Optional.Present<InputAmount?>)
    }

  }
}
