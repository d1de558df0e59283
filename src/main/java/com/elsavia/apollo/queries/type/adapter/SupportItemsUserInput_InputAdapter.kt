/*
 * Writes a SupportItemsUserInput, whose one field loyaltyProgram is optional, as the fields of a
 * GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportItemsUserInput

object SupportItemsUserInput_InputAdapter : Adapter<SupportItemsUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportItemsUserInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportItemsUserInput,
  ) {
    if (value.loyaltyProgram is Optional.Present) {
      writer.name("loyaltyProgram")
      // ProgramLoyalty_ResponseAdapter writes the value, nullable() lets Present(null) become a
      // JSON null, and present() unwraps the Optional. Absent writes nothing, which leaves the
      // object empty.
      ProgramLoyalty_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.loyaltyProgram)
    }
  }
}
