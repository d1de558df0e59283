/*
 * Maps LiveStatus to and from a JSON string. fromJson resolves the raw text with safeValueOf, and
 * toJson writes rawValue back out.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.LiveStatus

public object LiveStatus_ResponseAdapter : Adapter<LiveStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LiveStatus {
    // A null result from nextString fails at the !! before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return LiveStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LiveStatus,
  ) {
    writer.value(value.rawValue)
  }
}
