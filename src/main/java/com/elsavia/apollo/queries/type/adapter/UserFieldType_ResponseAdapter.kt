/*
 * Resolves a JSON string to a UserFieldType with safeValueOf when reading, and writes the rawValue
 * of a UserFieldType when writing.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.UserFieldType

object UserFieldType_ResponseAdapter : Adapter<UserFieldType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFieldType {
    // The !! throws if nextString gives null, so this adapter reads only non-null values.
    val rawValue = reader.nextString()!!
    return UserFieldType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserFieldType,
  ) {
    writer.value(value.rawValue)
  }
}
