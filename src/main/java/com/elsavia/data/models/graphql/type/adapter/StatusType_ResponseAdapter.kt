/*
 * Turns the StatusType enum into a JSON string and back. The string token read from the response
 * goes through safeValueOf, and serialization writes the value's rawValue field.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.StatusType

public object StatusType_ResponseAdapter : Adapter<StatusType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatusType {
    // The !! rejects a null token by throwing, as StatusType is returned non-null.
    val rawValue = reader.nextString()!!
    return StatusType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatusType,
  ) {
    writer.value(value.rawValue)
  }
}
