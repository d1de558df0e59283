/*
 * Writes an InputOffer as an offerId string plus a nested price object, and rejects reading with
 * IllegalStateException. Both keys are always present in the output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.InputOffer

public object InputOffer_InputAdapter : Adapter<InputOffer> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputOffer = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputOffer,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("price")
    // obj() supplies the opening and closing braces around InputAmount_InputAdapter's fields,
    // producing {"offerId":…,"price":{…}}.
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.price)
  }
}
