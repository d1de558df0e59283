/*
 * Describes a GraphQL query that loads one support case by its identifier, with its appointment,
 * product, state and steps, for the Apollo runtime. id, document and name identify the operation.
 * serializeVariables writes caseId through the variables adapter. The response adapter builds Data
 * around a SupportCase that holds its typename and the fragment data. rootField exposes the same
 * selections as a tree under the root field data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportCaseQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportCaseQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportCaseFragment
import com.elsavia.apollo.queries.selections.SupportCaseQuerySelections

/**
 * caseId fills the non-null ID argument $caseId, and it is the query's only variable.
 */
data class SupportCaseQuery(
  val caseId: String
) : Query<SupportCaseQuery.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SupportCaseQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() makes the adapter handle the enclosing JSON object around the fields of Data.
   */
  override fun adapter(): Adapter<Data> = SupportCaseQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named data, typed as the schema Query type. Its child selections come from
   * SupportCaseQuerySelections.__root.
   */
  override fun rootField(): CompiledField =
   CompiledField.Builder("data", com.elsavia.apollo.queries.type.Query.type).selections(SupportCaseQuerySelections.__root).build()

  data class Data(
    val supportCase: SupportCase
  ) : Query.Data

  /**
   * __typename and the fragment data are read from the same supportCase JSON object.
   */
  data class SupportCase(
    val __typename: String,
    val supportCaseFragment: SupportCaseFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "c934eec38695f6f41be0b74ba2d147ba963a91a20a9c9160edac3b69640d60a3"

    /**
     * The document carries every fragment it uses, including those nested inside
     * SupportCaseFragment. The state fragment selects different fields for each concrete state
     * type: for example, date and isArchived only for a closed case, and isCancellable for draft
     * and open cases.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportCase(${'$'}caseId: ID!) { supportCase(caseId: ${'$'}caseId) { __typename ...SupportCaseFragment } }  fragment SupportCaseCallbackAppointmentFragment on SupportCaseCallbackAppointment { isUpdatable id }  fragment SupportCaseHomeInterventionAppointmentFragment on SupportCaseHomeInterventionAppointment { isUpdatable id }  fragment SupportProductInfoFragment on SupportProductInfo { brand id imageUrl label }  fragment SupportCaseStateFragment on SupportCaseState { __typename ... on SupportCaseStateDraft { isInterventionIntakeResumable isCancellable } ... on SupportCaseStateOpen { isCancellable } ... on SupportCaseStateClosed { date isArchived } ... on SupportCaseStateCancelled { date } }  fragment SupportCaseStepFragment on SupportCaseStep { date isDone kind label }  fragment SupportCaseFragment on SupportCase { appointment { __typename ...SupportCaseCallbackAppointmentFragment ...SupportCaseHomeInterventionAppointmentFragment } creationDate externalId id problemSummary product { __typename ...SupportProductInfoFragment } state { __typename ...SupportCaseStateFragment } steps { __typename ...SupportCaseStepFragment } }"

    const val OPERATION_NAME: String = "SupportCase"
  }
}
