/*
 * Writes a subscription input whose only field, program, is optional and is emitted only when
 * present.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.InputSubscription

public object InputSubscription_InputAdapter : Adapter<InputSubscription> {
  /**
   * Every read throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputSubscription = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputSubscription,
  ) {
    // With an Absent program, this method writes no field at all.
    if (value.program is Optional.Present) {
      writer.name("program")
      // optional() unwraps the Present value, so the loyalty program adapter receives the program
      // itself.
      ProgramLoyalty_ResponseAdapter.optional().toJson(writer, customScalarAdapters, value.program)
    }
  }
}
