/*
 * Writes an AnonymousUserInfo input object as JSON name/value pairs; fromJson always throws
 * IllegalStateException instead of reading one.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.AnonymousUserInfo

public object AnonymousUserInfo_InputAdapter : Adapter<AnonymousUserInfo> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AnonymousUserInfo = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnonymousUserInfo,
  ) {
    // No beginObject or endObject is called here, so the writer must already be inside an object.
    // Each name is written before its value.
    writer.name("anonymousUserId")
    StringAdapter.toJson(writer, customScalarAdapters, value.anonymousUserId)

    // connectedFrom is written through the ConnectionLocation response adapter, which emits the
    // enum's rawValue string.
    writer.name("connectedFrom")
    ConnectionLocation_ResponseAdapter.toJson(writer, customScalarAdapters, value.connectedFrom)
  }
}
