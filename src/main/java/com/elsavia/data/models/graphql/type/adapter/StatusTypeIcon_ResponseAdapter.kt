/*
 * Reads and writes the StatusTypeIcon enum as a single JSON string. Parsing goes through
 * safeValueOf on the raw token, and writing emits rawValue, so both directions work on the same
 * raw string form.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.StatusTypeIcon

public object StatusTypeIcon_ResponseAdapter : Adapter<StatusTypeIcon> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatusTypeIcon {
    // The !! makes a JSON null fail here, since the return type cannot be null.
    val rawValue = reader.nextString()!!
    return StatusTypeIcon.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatusTypeIcon,
  ) {
    writer.value(value.rawValue)
  }
}
