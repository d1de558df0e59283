/*
 * Writes an amount input as JSON with a numeric value and a currency code; any attempt to read one
 * throws.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.InputAmount

public object InputAmount_InputAdapter : Adapter<InputAmount> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputAmount = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputAmount,
  ) {
    // value goes through DoubleAdapter, so an amount such as 12.5 is written as the JSON number
    // 12.5, not as a string.
    writer.name("value")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.value)

    writer.name("currencyCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
  }
}
