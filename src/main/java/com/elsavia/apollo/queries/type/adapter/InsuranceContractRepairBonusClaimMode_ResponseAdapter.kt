/*
 * Maps the InsuranceContractRepairBonusClaimMode enum to and from its JSON string form.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.InsuranceContractRepairBonusClaimMode

object InsuranceContractRepairBonusClaimMode_ResponseAdapter : Adapter<InsuranceContractRepairBonusClaimMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsuranceContractRepairBonusClaimMode {
    // A JSON null makes !! throw NullPointerException, and any other string is handed to
    // safeValueOf, which picks the constant.
    val rawValue = reader.nextString()!!
    return InsuranceContractRepairBonusClaimMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InsuranceContractRepairBonusClaimMode,
  ) {
    // Writes the constant's rawValue, the string form that fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
