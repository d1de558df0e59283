/*
 * Serializes a SupportInterventionOptionInput into request JSON. It always writes code, name and
 * both Boolean flags, and writes price only when it is Present. Price serialization is handed to
 * SupportInterventionPriceInput_InputAdapter, which in turn writes InputAmount objects, so one
 * call produces the whole nested price tree.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportInterventionOptionInput
import com.elsavia.apollo.queries.type.SupportInterventionPriceInput

public object SupportInterventionOptionInput_InputAdapter : Adapter<SupportInterventionOptionInput> {
  /**
   * Input types are write-only, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInterventionOptionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionOptionInput
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // An Absent price omits the key, Present(null) writes "price": null, and any other Present
    // value is written as a nested object.
    if (value.price is Optional.Present) {
      writer.name("price")
      SupportInterventionPriceInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.price as Optional.Present<SupportInterventionPriceInput?>)
    }

    // The flags follow price, so the output key order is code, name, the optional price, then the
    // two flags.
    writer.name("isQualireparEligible")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isQualireparEligible)
    writer.name("isQualireparApplied")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isQualireparApplied)
  }
}
