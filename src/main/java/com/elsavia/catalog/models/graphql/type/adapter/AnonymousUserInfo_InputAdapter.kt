/*
 * Writes an anonymous user input object as JSON. The id is emitted as a string, and the connection
 * location is handed to that type's adapter.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.AnonymousUserInfo

public object AnonymousUserInfo_InputAdapter : Adapter<AnonymousUserInfo> {
  /**
   * Reading is not supported: every call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AnonymousUserInfo = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnonymousUserInfo,
  ) {
    // Both fields are written every time, in this order, with no presence or null checks.
    writer.name("anonymousUserId")
    StringAdapter.toJson(writer, customScalarAdapters, value.anonymousUserId)

    writer.name("connectedFrom")
    ConnectionLocation_ResponseAdapter.toJson(writer, customScalarAdapters, value.connectedFrom)
  }
}
