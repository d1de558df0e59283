/*
 * Writes the one optional field of an InputSubscription, program, into an input object opened by
 * the caller; reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputSubscription

object InputSubscription_InputAdapter : Adapter<InputSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputSubscription = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputSubscription,
  ) {
    // The enum adapter is wrapped in nullable() and then present(), so Present(null) writes
    // "program":null while Absent writes no key at all.
    if (value.program is Optional.Present) {
      writer.name("program")
      ProgramLoyalty_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.program)
    }
  }
}
