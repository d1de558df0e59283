/*
 * Defines a GraphQL mutation that sends one InitiateInsuranceContractRepairBonusClaimInput as the
 * variable initiateInput and receives a single string. Unlike the queries, it is a data class, so
 * equality and hashing follow the input value. Writing the variables is handed to the variables
 * adapter, and the response adapter parses the result into Data. rootField roots the selection
 * tree at "data" on the schema Mutation type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.InitiateInsuranceContractRepairBonusClaimMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.InitiateInsuranceContractRepairBonusClaimMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.InitiateInsuranceContractRepairBonusClaimMutationSelections
import com.elsavia.apollo.queries.type.InitiateInsuranceContractRepairBonusClaimInput

/**
 * Being a data class, two mutations with equal initiateInput values compare equal and share a hash
 * code, while different inputs keep them distinct.
 */
@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
data class InitiateInsuranceContractRepairBonusClaimMutation(
  val initiateInput: InitiateInsuranceContractRepairBonusClaimInput
) : Mutation<InitiateInsuranceContractRepairBonusClaimMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this so the adapter can read initiateInput, and forwards withDefaultValues unchanged.
    InitiateInsuranceContractRepairBonusClaimMutation_VariablesAdapter.serializeVariables(writer,
        this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      InitiateInsuranceContractRepairBonusClaimMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(InitiateInsuranceContractRepairBonusClaimMutationSelections.__root)
  .build()

  /**
   * The mutation field returns a scalar rather than an object, so Data holds the string directly,
   * typed non-null.
   */
  data class Data(
    val initiateInsuranceContractRepairBonusClaim: String
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e24234abf47151b070ecd2ddfb2923c14839b5cc0bc422123c481ed0df7358e0"

    /**
     * ${'$'} yields a literal dollar sign, so Kotlin does not read $initiateInput as a string
     * template. The variable name here must match the key the variables adapter writes, or the
     * server will not bind the input.
     */
    val OPERATION_DOCUMENT: String =
        "mutation InitiateInsuranceContractRepairBonusClaim(${'$'}initiateInput: InitiateInsuranceContractRepairBonusClaimInput!) { initiateInsuranceContractRepairBonusClaim(input: ${'$'}initiateInput) }"

    const val OPERATION_NAME: String = "InitiateInsuranceContractRepairBonusClaim"
  }
}
