/*
 * Converts HomepageExclusiveOfferWidgetItemStatus to and from its JSON string. Reading goes
 * through safeValueOf, and writing emits rawValue without a field name, which the caller must
 * already have written.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItemStatus

object HomepageExclusiveOfferWidgetItemStatus_ResponseAdapter : Adapter<HomepageExclusiveOfferWidgetItemStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageExclusiveOfferWidgetItemStatus {
    // A JSON null is rejected at the !! with NullPointerException.
    val rawValue = reader.nextString()!!
    return HomepageExclusiveOfferWidgetItemStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomepageExclusiveOfferWidgetItemStatus,
  ) {
    writer.value(value.rawValue)
  }
}
