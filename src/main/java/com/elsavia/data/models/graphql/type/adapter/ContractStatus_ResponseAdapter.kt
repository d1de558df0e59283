/*
 * Maps ContractStatus to and from a JSON string: the string is resolved with safeValueOf on input,
 * and rawValue is written on output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ContractStatus

public object ContractStatus_ResponseAdapter : Adapter<ContractStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContractStatus {
    // Any JSON null reaching this line throws through !! instead of producing a value.
    val rawValue = reader.nextString()!!
    return ContractStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContractStatus,
  ) {
    writer.value(value.rawValue)
  }
}
