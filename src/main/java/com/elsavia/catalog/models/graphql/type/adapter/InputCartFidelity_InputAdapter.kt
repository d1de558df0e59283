/*
 * Writes a cart loyalty input. An optional cart id is written first, only when present, followed
 * by a required loyalty program value that is passed to that program's adapter.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.InputCartFidelity

public object InputCartFidelity_InputAdapter : Adapter<InputCartFidelity> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCartFidelity = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCartFidelity,
  ) {
    // An Absent cartId leaves the key out; optional() unwraps a Present value before StringAdapter
    // writes it.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.cartId)
    }

    // program is written on every call, whatever the state of cartId.
    writer.name("program")
    ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)
  }
}
