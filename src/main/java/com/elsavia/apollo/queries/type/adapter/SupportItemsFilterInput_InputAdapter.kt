/*
 * Writes a SupportItemsFilterInput, whose fields year and onlyInfinity are both optional, as the
 * fields of a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportItemsFilterInput

object SupportItemsFilterInput_InputAdapter : Adapter<SupportItemsFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportItemsFilterInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportItemsFilterInput,
  ) {
    // Each field is written only when it is Optional.Present, so if both are Absent nothing is
    // written and the surrounding object stays empty.
    if (value.year is Optional.Present) {
      writer.name("year")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.year)
    }
    if (value.onlyInfinity is Optional.Present) {
      // Present(null) writes onlyInfinity: null, which differs from leaving the key out, while
      // Present(false) writes onlyInfinity: false.
      writer.name("onlyInfinity")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyInfinity)
    }
  }
}
