/*
 * Reads and writes the JSON result of InitiateInsuranceContractRepairBonusClaimMutation, whose
 * data holds one string under initiateInsuranceContractRepairBonusClaim. fromJson scans names
 * until selectName stops matching and then requires that the string was seen, while toJson writes
 * that single name and its value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.InitiateInsuranceContractRepairBonusClaimMutation

object InitiateInsuranceContractRepairBonusClaimMutation_ResponseAdapter {
  object Data : Adapter<InitiateInsuranceContractRepairBonusClaimMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "initiateInsuranceContractRepairBonusClaim"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateInsuranceContractRepairBonusClaimMutation.Data {
      var _initiateInsuranceContractRepairBonusClaim: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a plain JSON string and does not go through any object or list
          // wrapper.
          0 -> _initiateInsuranceContractRepairBonusClaim = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws when the name never appeared, so Data is never built with a null
      // result.
      if (_initiateInsuranceContractRepairBonusClaim == null) missingField(reader, "initiateInsuranceContractRepairBonusClaim")
      return InitiateInsuranceContractRepairBonusClaimMutation.Data(
        initiateInsuranceContractRepairBonusClaim = _initiateInsuranceContractRepairBonusClaim
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateInsuranceContractRepairBonusClaimMutation.Data) {
      writer.name("initiateInsuranceContractRepairBonusClaim")
      StringAdapter.toJson(writer, customScalarAdapters, value.initiateInsuranceContractRepairBonusClaim)
    }
  }
}
