/*
 * Serializes an amount as a number plus a currency code string; the type is input-only, so
 * fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.InputAmount

object InputAmount_InputAdapter : Adapter<InputAmount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputAmount = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputAmount,
  ) {
    // The JSON key value is filled from the value property of the input, while the outer parameter
    // named value is the whole InputAmount.
    writer.name("value")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    // Both fields are non-null and always written, and the currency code is passed through exactly
    // as given.
    writer.name("currencyCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
  }
}
