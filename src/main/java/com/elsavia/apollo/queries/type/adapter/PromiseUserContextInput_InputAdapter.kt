/*
 * Writes a PromiseUserContextInput: userType unconditionally as a plain string, then
 * programLoyalty only when Present. Reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.PromiseUserContextInput

object PromiseUserContextInput_InputAdapter : Adapter<PromiseUserContextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseUserContextInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseUserContextInput,
  ) {
    writer.name("userType")
    // userType is an ordinary String here, not an enum, so whatever text it holds is sent
    // unchanged.
    StringAdapter.toJson(writer, customScalarAdapters, value.userType)
    if (value.programLoyalty is Optional.Present) {
      writer.name("programLoyalty")
      // programLoyalty goes through ProgramLoyalty_ResponseAdapter, so the key receives the
      // constant's rawValue; Absent omits the key.
      ProgramLoyalty_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.programLoyalty)
    }
  }
}
