/*
 * Describes the GraphQL query that fetches archived support cases for one sale line, identified by
 * saleId and saleLine. The generated variables adapter writes the two strings as variables. The
 * response adapter reads the result into Data, whose nested SupportArchivedCases pairs the
 * __typename with the fields of SupportArchivedCasesResultFragment. Companion constants supply id,
 * document and name, and rootField ties the selections to the Query root type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportArchivedCasesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportArchivedCasesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment
import com.elsavia.apollo.queries.selections.SupportArchivedCasesQuerySelections

/**
 * Both variables are non-null strings, matching the String! declarations in the document.
 */
data class SupportArchivedCasesQuery(
  val saleId: String,
  val saleLine: String
) : Query<SupportArchivedCasesQuery.Data> {

  companion object {
    const val OPERATION_ID: String =
        "da5571725a8dd165b7afef615049702d19cabcba2e1e57444a845532e2cd363e"

    /**
     * The document text carries every fragment the query depends on, not just the top-level one.
     * The result fragment spreads SupportCaseFragment, which in turn spreads the appointment,
     * product, state and step fragments, so all of them must sit in the same string for the server
     * to resolve them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportArchivedCases(\$saleId: String!, \$saleLine: String!) { supportArchivedCases(saleId: \$saleId, saleLine: \$saleLine) { __typename ...SupportArchivedCasesResultFragment } }  fragment SupportCaseCallbackAppointmentFragment on SupportCaseCallbackAppointment { isUpdatable id }  fragment SupportCaseHomeInterventionAppointmentFragment on SupportCaseHomeInterventionAppointment { isUpdatable id }  fragment SupportProductInfoFragment on SupportProductInfo { brand id imageUrl label }  fragment SupportCaseStateFragment on SupportCaseState { __typename ... on SupportCaseStateDraft { isInterventionIntakeResumable isCancellable } ... on SupportCaseStateOpen { isCancellable } ... on SupportCaseStateClosed { date isArchived } ... on SupportCaseStateCancelled { date } }  fragment SupportCaseStepFragment on SupportCaseStep { date isDone kind label }  fragment SupportCaseFragment on SupportCase { appointment { __typename ...SupportCaseCallbackAppointmentFragment ...SupportCaseHomeInterventionAppointmentFragment } creationDate externalId id problemSummary product { __typename ...SupportProductInfoFragment } state { __typename ...SupportCaseStateFragment } steps { __typename ...SupportCaseStepFragment } }  fragment SupportArchivedCasesResultFragment on SupportArchivedCasesResult { cases { __typename ...SupportCaseFragment } }"
    const val OPERATION_NAME: String = "SupportArchivedCases"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SupportArchivedCasesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SupportArchivedCasesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SupportArchivedCasesQuerySelections.__root).build()

  data class Data(
    val supportArchivedCases: SupportArchivedCases
  ) : Query.Data

  /**
   * __typename is selected alongside the fragment spread, so the object carries its concrete type
   * name. The fragment's fields are read from the same JSON object, not from a nested one.
   */
  data class SupportArchivedCases(
    val __typename: String,
    val supportArchivedCasesResultFragment: SupportArchivedCasesResultFragment
  )
}
