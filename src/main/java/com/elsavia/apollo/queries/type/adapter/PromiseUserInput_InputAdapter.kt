/*
 * Writes a PromiseUserInput: its type through UserType_ResponseAdapter, then loyalty only when
 * Present. Reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.PromiseUserInput

object PromiseUserInput_InputAdapter : Adapter<PromiseUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseUserInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseUserInput,
  ) {
    writer.name("type")
    // type is required, so its key and value are written on every call.
    UserType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    if (value.loyalty is Optional.Present) {
      writer.name("loyalty")
      // loyalty is wrapped with present() but not nullable(), unlike program in
      // InputSubscription_InputAdapter; Absent leaves the key out.
      ProgramLoyalty_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.loyalty)
    }
  }
}
