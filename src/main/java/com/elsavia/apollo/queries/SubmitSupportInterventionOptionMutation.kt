/*
 * Sends one GraphQL mutation that submits a chosen option for a support case and gets back the
 * same intake state shape as the contact mutation. The option and caseId variables go out through
 * the variables adapter, and the reply is parsed through the response adapter into Data, whose
 * single field wraps the state fragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubmitSupportInterventionOptionMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubmitSupportInterventionOptionMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment
import com.elsavia.apollo.queries.selections.SubmitSupportInterventionOptionMutationSelections
import com.elsavia.apollo.queries.type.SupportInterventionOptionInput

/**
 * Equality covers only caseId and option, so two instances built from the same values are
 * interchangeable as map keys.
 */
data class SubmitSupportInterventionOptionMutation(
  val caseId: String,
  val option: SupportInterventionOptionInput
) : Mutation<SubmitSupportInterventionOptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates all writing to the variables adapter, which receives this object and reads caseId
    // and option from it.
    SubmitSupportInterventionOptionMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SubmitSupportInterventionOptionMutation_ResponseAdapter.Data.obj()

  /**
   * Returns the field tree for the selections under data, typed by the schema's Mutation type,
   * rather than any parsed values.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SubmitSupportInterventionOptionMutationSelections.__root).build()

  data class Data(
    val submitSupportInterventionOption: SubmitSupportInterventionOption
  ) : Mutation.Data

  /**
   * Only __typename sits beside the fragment object; currentStep and each step's isDone and kind
   * live inside supportInterventionIntakeStateFragment.
   */
  data class SubmitSupportInterventionOption(
    val __typename: String,
    val supportInterventionIntakeStateFragment: SupportInterventionIntakeStateFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "ea1c47b60b7a36a9c8214e014ff7f4a64f6baf4d39a5e4a4d398e895e22a536a"

    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitSupportInterventionOption(${'$'}caseId: ID!, ${'$'}option: SupportInterventionOptionInput!) { submitSupportInterventionOption(caseId: ${'$'}caseId, option: ${'$'}option) { __typename ...SupportInterventionIntakeStateFragment } }  fragment SupportInterventionIntakeStepFragment on SupportInterventionIntakeStep { isDone kind }  fragment SupportInterventionIntakeStateFragment on SupportInterventionIntakeState { currentStep steps { __typename ...SupportInterventionIntakeStepFragment } }"

    const val OPERATION_NAME: String = "SubmitSupportInterventionOption"
  }
}
