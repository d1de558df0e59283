/*
 * Converts ReviewSortType to and from a JSON string. ReviewFilter_InputAdapter relies on toJson to
 * write its sortType field.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ReviewSortType

public object ReviewSortType_ResponseAdapter : Adapter<ReviewSortType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReviewSortType {
    // A null string throws at the !!, before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return ReviewSortType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewSortType,
  ) {
    writer.value(value.rawValue)
  }
}
