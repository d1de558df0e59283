/*
 * Reads and writes MobileInsuranceClauseStatus as a bare JSON string. Incoming text goes through
 * safeValueOf, and outgoing values are written as their rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.MobileInsuranceClauseStatus

public object MobileInsuranceClauseStatus_ResponseAdapter : Adapter<MobileInsuranceClauseStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileInsuranceClauseStatus {
    // The non-null assertion makes a null string throw here, so the lookup only ever sees real
    // text.
    val rawValue = reader.nextString()!!
    return MobileInsuranceClauseStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileInsuranceClauseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
