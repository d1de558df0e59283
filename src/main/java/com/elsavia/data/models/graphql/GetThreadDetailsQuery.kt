/*
 * Describes one GraphQL query that fetches a marketplace thread's details, meaning its id, subject
 * and messages with their attachments, for a given merchantSaleId and threadId. The Apollo runtime
 * calls these overrides: serializeVariables writes the two ids into the request,
 * OPERATION_DOCUMENT is the query text that is sent, and adapter() parses the JSON reply into
 * Data. Data holds the single non-null GetThreadDetails result, whose contents are carried by
 * MKPThreadDetailsFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetThreadDetailsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetThreadDetailsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment
import com.elsavia.data.models.graphql.selections.GetThreadDetailsQuerySelections

data class GetThreadDetailsQuery(
  val merchantSaleId: String,
  val threadId: String,
) : Query<GetThreadDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes both ids as JSON variables, and withDefaultValues is passed
    // through unchanged.
    GetThreadDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetThreadDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named "data" of the schema's Query type, and its selections come from
   * GetThreadDetailsQuerySelections.__root, so anything that walks the response by field sees the
   * same tree as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type,
  )
    .selections(GetThreadDetailsQuerySelections.__root)
    .build()

  data class Data(
    val getThreadDetails: GetThreadDetails,
  ) : Query.Data

  /**
   * __typename is kept next to the fragment data because the document asks for __typename on every
   * object that spreads a fragment.
   */
  data class GetThreadDetails(
    val __typename: String,
    val mKPThreadDetailsFragment: MKPThreadDetailsFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "dd039d620131c7d8f5079610e284148de8f961f8a936a52639e4bb187d7641e2"

    /**
     * Every fragment that is reached from MKPThreadDetailsFragment must be defined in this one
     * string, including the subject, message and attachment fragments, because GraphQL rejects a
     * spread whose fragment is not defined in the same request. ${'$'} produces a literal dollar
     * so that $threadId is not read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetThreadDetails(${'$'}merchantSaleId: String!, ${'$'}threadId: String!) { getThreadDetails(merchantSaleId: ${'$'}merchantSaleId, threadId: ${'$'}threadId) { __typename ...MKPThreadDetailsFragment } }  fragment MKPThreadSubjectFragment on ThreadSubject { reasonCode label }  fragment MKPThreadMessageAttachmentFragment on ThreadMessageAttachment { id name size url }  fragment MKPThreadMessageFragment on ThreadMessage { creationDate body senderType displayName attachments { __typename ...MKPThreadMessageAttachmentFragment } }  fragment MKPThreadDetailsFragment on MarketplaceThreadDetails { threadId subject { __typename ...MKPThreadSubjectFragment } messages { __typename ...MKPThreadMessageFragment } }"

    const val OPERATION_NAME: String = "GetThreadDetails"
  }
}
