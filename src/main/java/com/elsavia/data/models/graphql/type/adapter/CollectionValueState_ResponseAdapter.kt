/*
 * Reads and writes CollectionValueState as a JSON string: the string goes through safeValueOf when
 * reading, and rawValue is emitted when writing.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.CollectionValueState

public object CollectionValueState_ResponseAdapter : Adapter<CollectionValueState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionValueState {
    // A null token cannot pass the !!, so this adapter covers only non-null values.
    val rawValue = reader.nextString()!!
    return CollectionValueState.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionValueState,
  ) {
    writer.value(value.rawValue)
  }
}
