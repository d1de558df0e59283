/*
 * Converts InstallationServiceKind between the enum and its JSON string form in both directions.
 * Reading takes a string and resolves it through safeValueOf, and writing emits the value's
 * rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.InstallationServiceKind

public object InstallationServiceKind_ResponseAdapter : Adapter<InstallationServiceKind> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InstallationServiceKind {
    // The !! turns a null from nextString into a NullPointerException, so this method never
    // returns null.
    val rawValue = reader.nextString()!!
    return InstallationServiceKind.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InstallationServiceKind,
  ) {
    writer.value(value.rawValue)
  }
}
