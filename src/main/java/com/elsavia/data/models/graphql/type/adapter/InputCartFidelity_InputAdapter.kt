package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputCartFidelity

/**
 * Writes an InputCartFidelity input object. cartId and anonymousUserId are optional and written
 * only when present; program is always written. fromJson always throws IllegalStateException.
 */
public object InputCartFidelity_InputAdapter : Adapter<InputCartFidelity> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCartFidelity = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCartFidelity,
  ) {
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes an explicit
    // JSON null through NullableStringAdapter. For example, an absent cartId with anonymousUserId
    // present as "x" gives "anonymousUserId":"x" followed by "program".
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }

    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.anonymousUserId)
    }

    // program is required, so it is written unconditionally, as the rawValue string of its enum.
    writer.name("program")
    ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)
  }
}
