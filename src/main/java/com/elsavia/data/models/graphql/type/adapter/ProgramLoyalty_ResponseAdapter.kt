/*
 * Reads and writes ProgramLoyalty as a single JSON string. The input adapters in this package use
 * it for their program and programLoyalty fields, wrapped in nullable().present().
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ProgramLoyalty

public object ProgramLoyalty_ResponseAdapter : Adapter<ProgramLoyalty> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgramLoyalty {
    // The !! turns a null string into a NullPointerException. A JSON null is therefore only
    // accepted where the nullable() wrapper handles it before this method is called.
    val rawValue = reader.nextString()!!
    return ProgramLoyalty.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramLoyalty,
  ) {
    writer.value(value.rawValue)
  }
}
