/*
 * Sends one GraphQL mutation that submits a chosen option for a support case and reads back that
 * case's intake progress. A client takes the id, document and name from this object, writes caseId
 * and contact through the variables adapter, and parses the reply through the response adapter
 * into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubmitSupportInterventionContactMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubmitSupportInterventionContactMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment
import com.elsavia.apollo.queries.selections.SubmitSupportInterventionContactMutationSelections
import com.elsavia.apollo.queries.type.SupportInterventionContactInput

/**
 * As a data class, two instances holding equal caseId and contact values compare equal and share a
 * hash code.
 */
data class SubmitSupportInterventionContactMutation(
  val caseId: String,
  val contact: SupportInterventionContactInput
) : Mutation<SubmitSupportInterventionContactMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole object to the variables adapter, which writes caseId and contact;
    // withDefaultValues is forwarded unchanged.
    SubmitSupportInterventionContactMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SubmitSupportInterventionContactMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree rooted at the response's data field, typed as the schema's Mutation
   * type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SubmitSupportInterventionContactMutationSelections.__root).build()

  data class Data(
    val submitSupportInterventionContact: SubmitSupportInterventionContact
  ) : Mutation.Data

  /**
   * The intake state stays wrapped in its fragment class, so currentStep and the steps list are
   * read through supportInterventionIntakeStateFragment.
   */
  data class SubmitSupportInterventionContact(
    val __typename: String,
    val supportInterventionIntakeStateFragment: SupportInterventionIntakeStateFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "fa3d394ebdf88c4efe050f05b5e5d31fb0ab7a55c903711f6be247db320e17f7"

    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitSupportInterventionContact(${'$'}caseId: ID!, ${'$'}contact: SupportInterventionContactInput!) { submitSupportInterventionContact(caseId: ${'$'}caseId, contact: ${'$'}contact) { __typename ...SupportInterventionIntakeStateFragment } }  fragment SupportInterventionIntakeStepFragment on SupportInterventionIntakeStep { isDone kind }  fragment SupportInterventionIntakeStateFragment on SupportInterventionIntakeState { currentStep steps { __typename ...SupportInterventionIntakeStepFragment } }"

    const val OPERATION_NAME: String = "SubmitSupportInterventionContact"
  }
}
