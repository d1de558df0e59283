/*
 * Converts MobileInsurancePlanType to and from one JSON string value, resolving input through
 * safeValueOf and writing rawValue on output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.MobileInsurancePlanType

public object MobileInsurancePlanType_ResponseAdapter : Adapter<MobileInsurancePlanType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileInsurancePlanType {
    // A null result from nextString throws at the !!, so the returned constant is never null.
    val rawValue = reader.nextString()!!
    return MobileInsurancePlanType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileInsurancePlanType,
  ) {
    writer.value(value.rawValue)
  }
}
