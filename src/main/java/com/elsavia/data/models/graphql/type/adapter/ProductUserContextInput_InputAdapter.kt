/*
 * Serializes a ProductUserContextInput whose only field, program, is an optional nullable loyalty
 * enum, and rejects reading with IllegalStateException. When program is Absent, no key is written
 * and the enclosing object stays empty.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.ProductUserContextInput

public object ProductUserContextInput_InputAdapter : Adapter<ProductUserContextInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductUserContextInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductUserContextInput,
  ) {
    if (value.program is Optional.Present) {
      writer.name("program")
      // Present(null) is written as "program":null thanks to nullable(). A non-null value goes to
      // ProgramLoyalty_ResponseAdapter, which writes the enum's rawValue.
      ProgramLoyalty_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.program)
    }
  }
}
