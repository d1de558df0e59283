/*
 * Describes one GraphQL query that takes a case ID and returns the intervention intake state for
 * that case. An Apollo client uses it in this order: serializeVariables writes caseId into the
 * request variables, the document and operation id are sent, and adapter() parses the JSON reply
 * into Data. rootField() gives the same selections as a tree starting at the schema's Query type.
 * The single root object in Data carries its fields through the fragment type instead of as direct
 * properties.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportInterventionIntakeStateQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportInterventionIntakeStateQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment
import com.elsavia.apollo.queries.selections.SupportInterventionIntakeStateQuerySelections

/**
 * caseId is the only variable. Because this is a data class, two queries with the same caseId
 * compare equal.
 */
data class SupportInterventionIntakeStateQuery(
  public val caseId: String,
) : Query<SupportInterventionIntakeStateQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The generated variables adapter does the writing. withDefaultValues is passed through
    // unchanged.
    SupportInterventionIntakeStateQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so it can read the reply's data object as an
   * Adapter<Data>.
   */
  public override fun adapter(): Adapter<Data> = SupportInterventionIntakeStateQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
      ).selections(SupportInterventionIntakeStateQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "cc3d9f9faa08abc5dacf610fe14511e9c4d0b24c72cf638e73ba8dde84ad2ea4"

    // The operation is written first and each fragment it uses follows it. Both fragments must
    // stay, because the state fragment spreads the step fragment. Removing either append leaves a
    // spread with no definition.
    public val OPERATION_DOCUMENT: String =
        buildString {
          // ${'$'} writes a literal dollar sign, so Kotlin does not read $caseId as a string
          // template.
          append("query SupportInterventionIntakeState(${'$'}caseId: ID!) { supportInterventionIntakeState(caseId: ${'$'}caseId) { __typename ...SupportInterventionIntakeStateFragment } }")
          append(" ")
          append(" fragment SupportInterventionIntakeStepFragment on SupportInterventionIntakeStep { isDone kind }")
          append(" ")
          append(" fragment SupportInterventionIntakeStateFragment on SupportInterventionIntakeState { currentStep steps { __typename ...SupportInterventionIntakeStepFragment } }")
        }

    public const val OPERATION_NAME: String = "SupportInterventionIntakeState"
  }

  public data class Data(
    public val supportInterventionIntakeState: SupportInterventionIntakeState,
  ) : Query.Data

  /**
   * The document selects __typename next to the fragment spread, so the raw type name is kept here
   * beside the parsed fragment.
   */
  public data class SupportInterventionIntakeState(
    public val __typename: String,
    public val supportInterventionIntakeStateFragment: SupportInterventionIntakeStateFragment,
  )
}
