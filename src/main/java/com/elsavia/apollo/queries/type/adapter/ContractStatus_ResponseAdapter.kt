/*
 * Converts ContractStatus to and from the string it has on the wire, leaving the lookup to
 * safeValueOf.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ContractStatus

object ContractStatus_ResponseAdapter : Adapter<ContractStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContractStatus {
    // If the token is a JSON null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return ContractStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContractStatus,
  ) {
    writer.value(value.rawValue)
  }
}
