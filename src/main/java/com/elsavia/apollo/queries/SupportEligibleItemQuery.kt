/*
 * Describes a GraphQL query that fetches one support item for a given sale id and sale line, on
 * behalf of a user input object, for the Apollo Kotlin runtime. The runtime reads the operation
 * id, document text and name from the companion constants. It writes the three constructor
 * properties as variables through the variables adapter and parses the response JSON through the
 * response adapter into Data. rootField ties the parsed tree to the selection set rooted at the
 * schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportEligibleItemQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportEligibleItemQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportItemFragment
import com.elsavia.apollo.queries.selections.SupportEligibleItemQuerySelections
import com.elsavia.apollo.queries.type.SupportItemsUserInput

/**
 * All three properties are non-null, matching the String! and SupportItemsUserInput! variables
 * declared in OPERATION_DOCUMENT.
 */
data class SupportEligibleItemQuery(
  val saleId: String,
  val saleLine: String,
  val user: SupportItemsUserInput,
) : Query<SupportEligibleItemQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is passed through unchanged, so the variables adapter alone decides how
    // defaults are written.
    SupportEligibleItemQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * The adapter built here turns the response's data object into Data, with the item's fields read
   * through SupportItemFragment.
   */
  override fun adapter(): Adapter<Data> =
      SupportEligibleItemQuery_ResponseAdapter.Data.obj()

  /**
   * Named "data" to match the top-level key of a GraphQL response; the __root selections must stay
   * in step with the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SupportEligibleItemQuerySelections.__root)
    .build()

  data class Data(
    val supportEligibleItem: SupportEligibleItem,
  ) : Query.Data

  /**
   * __typename is kept because the document requests it right before the fragment spread, whose
   * fields land in supportItemFragment.
   */
  data class SupportEligibleItem(
    val __typename: String,
    val supportItemFragment: SupportItemFragment,
  )

  companion object {
    const val OPERATION_ID: String = "43a6554f179dba4f04d8762ec6aeead5271f9bd2bb20f156f7d4fd5720fe312c"

    /**
     * The text carries every fragment that SupportItemFragment reaches through its nested spreads,
     * so the server can resolve each one; edits here must match the selections and adapters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportEligibleItem(${'$'}saleId: String!, ${'$'}saleLine: String!, ${'$'}user: SupportItemsUserInput!) { supportEligibleItem(saleId: ${'$'}saleId, saleLine: ${'$'}saleLine, user: ${'$'}user) { __typename ...SupportItemFragment } }  fragment SupportItemInvoiceFragment on SupportItemInvoice { id url }  fragment SupportCaseCallbackAppointmentFragment on SupportCaseCallbackAppointment { isUpdatable id }  fragment SupportCaseHomeInterventionAppointmentFragment on SupportCaseHomeInterventionAppointment { isUpdatable id }  fragment SupportProductInfoFragment on SupportProductInfo { brand id imageUrl label }  fragment SupportCaseStateFragment on SupportCaseState { __typename ... on SupportCaseStateDraft { isInterventionIntakeResumable isCancellable } ... on SupportCaseStateOpen { isCancellable } ... on SupportCaseStateClosed { date isArchived } ... on SupportCaseStateCancelled { date } }  fragment SupportCaseStepFragment on SupportCaseStep { date isDone kind label }  fragment SupportCaseFragment on SupportCase { appointment { __typename ...SupportCaseCallbackAppointmentFragment ...SupportCaseHomeInterventionAppointmentFragment } creationDate externalId id problemSummary product { __typename ...SupportProductInfoFragment } state { __typename ...SupportCaseStateFragment } steps { __typename ...SupportCaseStepFragment } }  fragment SupportItemFragment on SupportItem { buyingDate caseCreationProcess invoice { __typename ...SupportItemInvoiceFragment } isEligibleInfinity openedCase { __typename ...SupportCaseFragment } product { __typename ...SupportProductInfoFragment } saleId saleLine warrantyEndDate documentUrls }"

    const val OPERATION_NAME: String = "SupportEligibleItem"
  }
}
