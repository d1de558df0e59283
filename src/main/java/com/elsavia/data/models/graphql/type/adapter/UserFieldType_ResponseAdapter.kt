/*
 * Converts UserFieldType between the enum and its JSON string. Reading takes the next string and
 * looks it up through safeValueOf, and writing outputs rawValue as one string value.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.UserFieldType

public object UserFieldType_ResponseAdapter : Adapter<UserFieldType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFieldType {
    // The !! throws when the token gives no string, because a null enum cannot be returned.
    val rawValue = reader.nextString()!!
    return UserFieldType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserFieldType,
  ) {
    writer.value(value.rawValue)
  }
}
