/*
 * Sends a case id and a slot id to the submitSupportHomeInterventionAppointment mutation and reads
 * back an intake state: its current step and a list of steps, each with a done flag and a kind.
 * serializeVariables writes both ids as variables, and adapter() parses the reply into Data.
 * Data's nested object keeps the __typename and the fields read through
 * SupportInterventionIntakeStateFragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubmitSupportHomeInterventionAppointmentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubmitSupportHomeInterventionAppointmentMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment
import com.elsavia.apollo.queries.selections.SubmitSupportHomeInterventionAppointmentMutationSelections

data class SubmitSupportHomeInterventionAppointmentMutation(
  val caseId: String,
  val slotId: String,
) : Mutation<SubmitSupportHomeInterventionAppointmentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SubmitSupportHomeInterventionAppointmentMutation_VariablesAdapter.serializeVariables(writer,
        this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SubmitSupportHomeInterventionAppointmentMutation_ResponseAdapter.Data.obj()

  /**
   * This tree must mirror the document, including both fragment spreads, so anything walking the
   * selections sees the same shape that the server returns.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SubmitSupportHomeInterventionAppointmentMutationSelections.__root).build()

  public data class Data(
    public val submitSupportHomeInterventionAppointment: SubmitSupportHomeInterventionAppointment,
  ) : Mutation.Data

  /**
   * __typename is kept next to the fragment because the document selects it beside the spread. The
   * fragment's fields are read into their own generated class rather than flattened into this one.
   */
  public data class SubmitSupportHomeInterventionAppointment(
    public val __typename: String,
    public val supportInterventionIntakeStateFragment: SupportInterventionIntakeStateFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "005bb887b97e726c7e70649bac255baafe1b7ac5eaaafbdf9cf79e8f5bc15dcd"

    public const val OPERATION_NAME: String = "SubmitSupportHomeInterventionAppointment"

    /**
     * Joins three raw strings with two spaces: the operation, then the step fragment, then the
     * state fragment that spreads it. GraphQL rejects a document that spreads an undefined
     * fragment, so dropping the step fragment breaks the request even though the operation never
     * names it directly.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        """mutation SubmitSupportHomeInterventionAppointment(${'$'}caseId: ID!, ${'$'}slotId: ID!) { submitSupportHomeInterventionAppointment(caseId: ${'$'}caseId, slotId: ${'$'}slotId) { __typename ...SupportInterventionIntakeStateFragment } }""" + "  " +
        """fragment SupportInterventionIntakeStepFragment on SupportInterventionIntakeStep { isDone kind }""" +
         "  " +
        """fragment SupportInterventionIntakeStateFragment on SupportInterventionIntakeState { currentStep steps { __typename ...SupportInterventionIntakeStepFragment } }"""
  }
}
