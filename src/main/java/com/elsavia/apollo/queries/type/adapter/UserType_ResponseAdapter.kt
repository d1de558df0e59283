/*
 * Reads a UserType by passing the JSON string to safeValueOf, and writes a UserType out as its
 * rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.UserType

object UserType_ResponseAdapter : Adapter<UserType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserType {
    // If nextString returns null, the !! throws, so a null value cannot be read here.
    val rawValue = reader.nextString()!!
    return UserType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserType,
  ) {
    writer.value(value.rawValue)
  }
}
