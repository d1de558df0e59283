/*
 * Reads and writes FormulaType as a JSON string: safeValueOf resolves the string on input, and
 * rawValue is emitted on output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.FormulaType

public object FormulaType_ResponseAdapter : Adapter<FormulaType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FormulaType {
    // A JSON null is rejected by !! before any lookup takes place.
    val rawValue = reader.nextString()!!
    return FormulaType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FormulaType,
  ) {
    writer.value(value.rawValue)
  }
}
