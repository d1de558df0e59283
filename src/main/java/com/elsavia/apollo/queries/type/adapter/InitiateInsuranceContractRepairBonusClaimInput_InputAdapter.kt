/*
 * Writes the input for a repair-bonus claim, which is a string reference followed by a refund mode
 * enum. Both fields are required and always sent, and fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.InitiateInsuranceContractRepairBonusClaimInput

object InitiateInsuranceContractRepairBonusClaimInput_InputAdapter : Adapter<InitiateInsuranceContractRepairBonusClaimInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateInsuranceContractRepairBonusClaimInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiateInsuranceContractRepairBonusClaimInput,
  ) {
    // referenceId is written first and refundMode second; each name call must come before its
    // value.
    writer.name("referenceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
    writer.name("refundMode")
    // The enum is written as a bare value through its own adapter, so it is handled by that
    // adapter's toJson and not by a string adapter.
    InsuranceContractRepairBonusClaimMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.refundMode)
  }
}
