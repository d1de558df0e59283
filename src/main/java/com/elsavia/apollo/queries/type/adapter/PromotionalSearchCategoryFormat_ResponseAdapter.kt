/*
 * Converts PromotionalSearchCategoryFormat between the enum and its JSON string representation.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PromotionalSearchCategoryFormat

object PromotionalSearchCategoryFormat_ResponseAdapter : Adapter<PromotionalSearchCategoryFormat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalSearchCategoryFormat {
    // !! makes a JSON null throw NullPointerException, and every non-null string is passed to
    // safeValueOf for the lookup.
    val rawValue = reader.nextString()!!
    return PromotionalSearchCategoryFormat.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionalSearchCategoryFormat,
  ) {
    // Writes rawValue as a bare value; the field name, if any, is for the caller to write.
    writer.value(value.rawValue)
  }
}
