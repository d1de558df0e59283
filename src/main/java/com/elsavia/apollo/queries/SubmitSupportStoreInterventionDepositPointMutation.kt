/*
 * Defines a GraphQL mutation that sends a case id and a deposit point input and reads back the
 * intake state of that case. The runtime asks it for its id, name and document text, calls
 * serializeVariables to write the two variables, and parses the reply with the adapter from
 * adapter(). Data holds the single mutation result, which carries its __typename and the intake
 * state fragment with the current step and the list of steps. The root field gives the selection
 * tree that matches this response shape.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubmitSupportStoreInterventionDepositPointMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubmitSupportStoreInterventionDepositPointMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment
import com.elsavia.apollo.queries.selections.SubmitSupportStoreInterventionDepositPointMutationSelections
import com.elsavia.apollo.queries.type.SupportStoreInterventionDepositPointInput

/**
 * The two constructor values are the two variables in the document, and both are declared non-null
 * there (ID! and the input type with !).
 */
data class SubmitSupportStoreInterventionDepositPointMutation(
  val caseId: String,
  val depositPoint: SupportStoreInterventionDepositPointInput
) : Mutation<SubmitSupportStoreInterventionDepositPointMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads caseId and depositPoint from it;
   * the writer, scalar adapters and withDefaultValues flag go through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SubmitSupportStoreInterventionDepositPointMutation_VariablesAdapter.serializeVariables(writer,
        this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data response adapter so that it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      SubmitSupportStoreInterventionDepositPointMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation root, so the selections from the
   * selections object line up with the Data class below.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Mutation.type
      )
      .selections(SubmitSupportStoreInterventionDepositPointMutationSelections.__root)
      .build()

  data class Data(
    val submitSupportStoreInterventionDepositPoint: SubmitSupportStoreInterventionDepositPoint
  ) : Mutation.Data

  /**
   * __typename is asked for in the document next to the fragment spread, and the fragment brings
   * currentStep and the steps list.
   */
  data class SubmitSupportStoreInterventionDepositPoint(
    val __typename: String,
    val supportInterventionIntakeStateFragment: SupportInterventionIntakeStateFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "645c6f9f5b18f420e527cf30cdf8abd45f6751055b7c3264b8b6d532d0165cce"

    const val OPERATION_NAME: String = "SubmitSupportStoreInterventionDepositPoint"

    /**
     * Both fragment definitions are included because the state fragment spreads the step fragment;
     * ${'$'} puts a literal dollar sign into the string instead of starting a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation SubmitSupportStoreInterventionDepositPoint(${'$'}caseId: ID!, ${'$'}depositPoint: SupportStoreInterventionDepositPointInput!) { submitSupportStoreInterventionDepositPoint(caseId: ${'$'}caseId, depositPoint: ${'$'}depositPoint) { __typename ...SupportInterventionIntakeStateFragment } }  fragment SupportInterventionIntakeStepFragment on SupportInterventionIntakeStep { isDone kind }  fragment SupportInterventionIntakeStateFragment on SupportInterventionIntakeState { currentStep steps { __typename ...SupportInterventionIntakeStepFragment } }"
  }
}
