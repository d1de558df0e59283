/*
 * Converts FormulaType between the enum and its wire string through safeValueOf and rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.FormulaType

object FormulaType_ResponseAdapter : Adapter<FormulaType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormulaType {
    // A JSON null causes a NullPointerException at the !!.
    val rawValue = reader.nextString()!!
    return FormulaType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FormulaType,
  ) {
    writer.value(value.rawValue)
  }
}
