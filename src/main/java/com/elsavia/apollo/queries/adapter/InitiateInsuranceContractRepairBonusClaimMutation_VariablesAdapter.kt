/*
 * Writes the variables of InitiateInsuranceContractRepairBonusClaimMutation as JSON, where the one
 * variable, initiateInput, goes under that name.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.InitiateInsuranceContractRepairBonusClaimMutation
import com.elsavia.apollo.queries.type.adapter.InitiateInsuranceContractRepairBonusClaimInput_InputAdapter

object InitiateInsuranceContractRepairBonusClaimMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: InitiateInsuranceContractRepairBonusClaimMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("initiateInput")
    // obj() makes the generated input adapter's fields appear as a JSON object, and
    // customScalarAdapters is passed through for any custom scalars inside the input.
    InitiateInsuranceContractRepairBonusClaimInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.initiateInput)
  }
}
