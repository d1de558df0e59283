/*
 * Defines a GraphQL query that fetches one support case and its sequencer entries by
 * supportCaseId. The Apollo runtime reads id, document and name to send the operation, calls
 * serializeVariables to write the single variable, and parses the response with adapter() into the
 * nested Data classes. Each nested result class keeps __typename next to a fragment object filled
 * from the fragments spread in the document.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetDurabLifeSupportCaseDetailQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetDurabLifeSupportCaseDetailQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment
import com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment
import com.elsavia.apollo.queries.selections.GetDurabLifeSupportCaseDetailQuerySelections

/**
 * Récupère le détail d'un dossier Durab'Life (supportCase + sequencer).
 */
data class GetDurabLifeSupportCaseDetailQuery(
  val supportCaseId: String,
) : Query<GetDurabLifeSupportCaseDetailQuery.Data> {
  /**
   * The same fixed id is returned for every instance, whatever supportCaseId holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter. supportCaseId is declared String! in the document, so a
    // non-null value must always be written.
    GetDurabLifeSupportCaseDetailQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetDurabLifeSupportCaseDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The selection tree is rooted at the schema's Query type under the name "data", matching the
    // response root.
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
    )
    .selections(GetDurabLifeSupportCaseDetailQuerySelections.__root)
    .build()
  }

  /**
   * The deprecated field is still the only one the document selects, so it stays non-null here.
   */
  data class Data(
    /** Use `supportCase` instead */
    @Deprecated(message = "use `supportCase` instead")
    val getDurabLifeSupportCaseDetail: GetDurabLifeSupportCaseDetail
  ) : Query.Data

  /**
   * Either field may be null in the response; when the sequencer list is present, its elements are
   * non-null.
   */
  data class GetDurabLifeSupportCaseDetail(
    val supportCase: SupportCase?,
    val sequencer: List<Sequencer>?
  )

  data class Sequencer(
    val __typename: String,
    val supportCaseSequencerFragment: SupportCaseSequencerFragment
  )

  data class SupportCase(
    val __typename: String,
    val durabLifeSupportCaseFragment: DurabLifeSupportCaseFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "b7b56c50a8a7cbfcf1e6386a3995c379f74a72af687a6d2ea07b663dae460d09"

    /**
     * ${'$'} yields a literal dollar sign. The document includes all five fragments because nested
     * spreads pull in SupportCaseStatusFragment, DurabLifeDeviceLightFragment and
     * DateSlotFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetDurabLifeSupportCaseDetail(${'$'}supportCaseId: String!) { getDurabLifeSupportCaseDetail(supportCaseId: ${'$'}supportCaseId) { supportCase { __typename ...DurabLifeSupportCaseFragment } sequencer { __typename ...SupportCaseSequencerFragment } } }  fragment SupportCaseStatusFragment on SupportCaseStatus { state label date }  fragment DurabLifeDeviceLightFragment on DurabLifeDevice { reference saleId name imgUrl brand }  fragment DurabLifeSupportCaseFragment on DurabLifeSupportCase { id folderId status { __typename ...SupportCaseStatusFragment } device { __typename ...DurabLifeDeviceLightFragment } creationDate externalFolderId }  fragment DateSlotFragment on DateSlot { date startTime endTime }  fragment SupportCaseSequencerFragment on SupportCaseSequencer { label period { __typename ...DateSlotFragment } state }"

    const val OPERATION_NAME: String = "GetDurabLifeSupportCaseDetail"
  }
}
