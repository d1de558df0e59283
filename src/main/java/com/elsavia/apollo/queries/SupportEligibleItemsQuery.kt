/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that fetches a user's support-eligible
 * items, filtered and paginated. The three input objects are held as constructor values.
 * serializeVariables passes them to the variables adapter when a request is built, and adapter()
 * supplies the response adapter that parses the reply into Data. The query text, name and id come
 * from the companion object. rootField ties the selection tree to the schema's Query root type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportEligibleItemsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportEligibleItemsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportItemsResultFragment
import com.elsavia.apollo.queries.selections.SupportEligibleItemsQuerySelections
import com.elsavia.apollo.queries.type.SupportItemsFilterInput
import com.elsavia.apollo.queries.type.SupportItemsPaginationInput
import com.elsavia.apollo.queries.type.SupportItemsUserInput

/**
 * All three inputs are non-null and map one-to-one to the $filter, $pagination and $user variables
 * in OPERATION_DOCUMENT; as a data class, two queries built from equal inputs compare equal.
 */
data class SupportEligibleItemsQuery(
  val filter: SupportItemsFilterInput,
  val pagination: SupportItemsPaginationInput,
  val user: SupportItemsUserInput,
) : Query<SupportEligibleItemsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is passed through unchanged, so the variables adapter alone decides how it
   * changes the written JSON.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SupportEligibleItemsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object; parsing produces the Data tree
   * declared below.
   */
  override fun adapter(): Adapter<Data> = SupportEligibleItemsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The field is named "data" to match the top-level key of a GraphQL response, and its
    // selections must agree with the query text in OPERATION_DOCUMENT.
    return CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
    ).selections(
      selections = SupportEligibleItemsQuerySelections.__root
    ).build()
  }

  /**
   * supportEligibleItems is declared non-null, so a response that lacks it cannot be represented
   * as Data.
   */
  data class Data(
    val supportEligibleItems: SupportEligibleItems,
  ) : Query.Data

  /**
   * The query selects only __typename and a fragment spread here, so every result field is reached
   * through supportItemsResultFragment rather than through direct properties.
   */
  data class SupportEligibleItems(
    val __typename: String,
    val supportItemsResultFragment: SupportItemsResultFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "40b379655bc768dc64693e02bea94d5afc880b0a784e69879078530b35388b8f"

    /**
     * The text carries the operation plus every fragment it spreads, directly or nested, because a
     * GraphQL request must define each fragment it uses; ${'$'} yields a literal dollar sign
     * inside the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportEligibleItems(${'$'}filter: SupportItemsFilterInput!, ${'$'}pagination: SupportItemsPaginationInput!, ${'$'}user: SupportItemsUserInput!) { supportEligibleItems(user: ${'$'}user, pagination: ${'$'}pagination, filter: ${'$'}filter) { __typename ...SupportItemsResultFragment } }  fragment SupportItemInvoiceFragment on SupportItemInvoice { id url }  fragment SupportCaseCallbackAppointmentFragment on SupportCaseCallbackAppointment { isUpdatable id }  fragment SupportCaseHomeInterventionAppointmentFragment on SupportCaseHomeInterventionAppointment { isUpdatable id }  fragment SupportProductInfoFragment on SupportProductInfo { brand id imageUrl label }  fragment SupportCaseStateFragment on SupportCaseState { __typename ... on SupportCaseStateDraft { isInterventionIntakeResumable isCancellable } ... on SupportCaseStateOpen { isCancellable } ... on SupportCaseStateClosed { date isArchived } ... on SupportCaseStateCancelled { date } }  fragment SupportCaseStepFragment on SupportCaseStep { date isDone kind label }  fragment SupportCaseFragment on SupportCase { appointment { __typename ...SupportCaseCallbackAppointmentFragment ...SupportCaseHomeInterventionAppointmentFragment } creationDate externalId id problemSummary product { __typename ...SupportProductInfoFragment } state { __typename ...SupportCaseStateFragment } steps { __typename ...SupportCaseStepFragment } }  fragment SupportItemFragment on SupportItem { buyingDate caseCreationProcess invoice { __typename ...SupportItemInvoiceFragment } isEligibleInfinity openedCase { __typename ...SupportCaseFragment } product { __typename ...SupportProductInfoFragment } saleId saleLine warrantyEndDate documentUrls }  fragment SupportItemsResultFragment on SupportItemsResult { items { __typename ...SupportItemFragment } nextCursor }"

    /**
     * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SupportEligibleItems"
  }
}
