/*
 * Maps ActionItemIcon to and from its JSON string: reading resolves the next string through
 * safeValueOf, and writing emits rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ActionItemIcon

public object ActionItemIcon_ResponseAdapter : Adapter<ActionItemIcon> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActionItemIcon {
    // A JSON null makes !! throw a NullPointerException, so only non-null tokens can be read here.
    val rawValue = reader.nextString()!!
    return ActionItemIcon.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionItemIcon,
  ) {
    writer.value(value.rawValue)
  }
}
