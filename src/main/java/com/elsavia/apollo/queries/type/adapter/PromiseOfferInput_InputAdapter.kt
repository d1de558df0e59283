/*
 * Writes a PromiseOfferInput as a required id followed by a nested price object; reading throws
 * IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.PromiseOfferInput

object PromiseOfferInput_InputAdapter : Adapter<PromiseOfferInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseOfferInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseOfferInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("price")
    // obj() wraps InputAmount_InputAdapter so the price fields are written between their own
    // object braces, giving "price":{...} instead of spilling into the outer object.
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.price)
  }
}
