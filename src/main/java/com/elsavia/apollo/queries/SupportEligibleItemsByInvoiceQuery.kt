/*
 * Describes one GraphQL query that fetches the support-eligible items for an invoice, keyed by
 * invoice id, last name and a user input object. An instance holds the three variables, and
 * serializeVariables hands them to the generated variables adapter for writing into the request.
 * The response JSON is read back through the response adapter into Data, whose single field is a
 * union of two error shapes and a success shape. rootField gives the same selection tree in
 * compiled form for tools such as the normalized cache.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportEligibleItemsByInvoiceQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportEligibleItemsByInvoiceQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportItemFragment
import com.elsavia.apollo.queries.selections.SupportEligibleItemsByInvoiceQuerySelections
import com.elsavia.apollo.queries.type.SupportItemsUserInput

/**
 * All three properties map to non-null (`!`) variables in the operation document, so each must be
 * supplied when building the query.
 */
data class SupportEligibleItemsByInvoiceQuery(
  val invoiceId: String,
  val lastname: String,
  val user: SupportItemsUserInput,
) : Query<SupportEligibleItemsByInvoiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    /**
     * Returned unchanged by id(); the value is fixed text, not derived from the instance's
     * variables.
     */
    const val OPERATION_ID: String =
        "30910b40e3a1be1e87e868cb990219b44f9acd2aea47e4831fdc8e2d94719c07"

    /**
     * Built as a getter, so the string is made on each access. The `${'$'}` templates emit a
     * literal dollar sign for each GraphQL variable. Every fragment that SupportItemFragment
     * reaches, directly or through nested fragments, is appended so the server receives one
     * self-contained document.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query SupportEligibleItemsByInvoice(${'$'}invoiceId: String!, ${'$'}lastname: String!, ${'$'}user: SupportItemsUserInput!) { supportEligibleItemsByInvoice(invoiceId: ${'$'}invoiceId, lastname: ${'$'}lastname, user: ${'$'}user) { __typename ... on SupportInvoiceIsMarketplaceError { invoiceId } ... on SupportInvoiceNotFoundError { invoiceId } ... on SupportItemsByInvoiceSuccess { items { __typename ...SupportItemFragment } } } }  fragment SupportItemInvoiceFragment on SupportItemInvoice { id url }  fragment SupportCaseCallbackAppointmentFragment on SupportCaseCallbackAppointment { isUpdatable id }  fragment SupportCaseHomeInterventionAppointmentFragment on SupportCaseHomeInterventionAppointment { isUpdatable id }  fragment SupportProductInfoFragment on SupportProductInfo { brand id imageUrl label }  fragment SupportCaseStateFragment on SupportCaseState { __typename ... on SupportCaseStateDraft { isInterventionIntakeResumable isCancellable } ... on SupportCaseStateOpen { isCancellable } ... on SupportCaseStateClosed { date isArchived } ... on SupportCaseStateCancelled { date } }  fragment SupportCaseStepFragment on SupportCaseStep { date isDone kind label }  fragment SupportCaseFragment on SupportCase { appointment { __typename ...SupportCaseCallbackAppointmentFragment ...SupportCaseHomeInterventionAppointmentFragment } creationDate externalId id problemSummary product { __typename ...SupportProductInfoFragment } state { __typename ...SupportCaseStateFragment } steps { __typename ...SupportCaseStepFragment } }  fragment SupportItemFragment on SupportItem { buyingDate caseCreationProcess invoice { __typename ...SupportItemInvoiceFragment } isEligibleInfinity openedCase { __typename ...SupportCaseFragment } product { __typename ...SupportProductInfoFragment } saleId saleLine warrantyEndDate documentUrls }"

    const val OPERATION_NAME: String = "SupportEligibleItemsByInvoice"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes `this` so the adapter reads invoiceId, lastname and user from the instance.
    // withDefaultValues is forwarded as given.
    SupportEligibleItemsByInvoiceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> =
      SupportEligibleItemsByInvoiceQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, matching the top-level key of a
   * GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SupportEligibleItemsByInvoiceQuerySelections.__root).build()

  data class Data(
    val supportEligibleItemsByInvoice: SupportEligibleItemsByInvoice?,
  ) : Query.Data

  /**
   * The `__typename` value decides which of the three `on…` fields is filled. Only the one whose
   * type condition matches is non-null, and the others stay null.
   */
  data class SupportEligibleItemsByInvoice(
    val __typename: String,
    val onSupportInvoiceIsMarketplaceError: OnSupportInvoiceIsMarketplaceError?,
    val onSupportInvoiceNotFoundError: OnSupportInvoiceNotFoundError?,
    val onSupportItemsByInvoiceSuccess: OnSupportItemsByInvoiceSuccess?,
  )

  data class OnSupportInvoiceIsMarketplaceError(
    val invoiceId: String,
  )

  data class OnSupportInvoiceNotFoundError(
    val invoiceId: String,
  )

  data class OnSupportItemsByInvoiceSuccess(
    val items: List<Item>,
  )

  /**
   * Item fields are not repeated here; they are read through supportItemFragment.
   */
  data class Item(
    val __typename: String,
    val supportItemFragment: SupportItemFragment,
  )
}
