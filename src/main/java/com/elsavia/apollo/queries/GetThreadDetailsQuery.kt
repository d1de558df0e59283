/*
 * Describes a GraphQL query that fetches one marketplace thread by merchant sale id and thread id,
 * and gives the Apollo runtime what it needs to send the query and read the reply. The two
 * constructor values are written out as the operation's variables by the variables adapter. The
 * reply JSON is read by the response adapter into Data, whose single field wraps the typename and
 * a fragment object with thread id, subject and messages. The companion holds the fixed id, text
 * and name that the three accessor methods return.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetThreadDetailsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetThreadDetailsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment
import com.elsavia.apollo.queries.selections.GetThreadDetailsQuerySelections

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
    // Passes this so the adapter can write merchantSaleId and threadId under the names the
    // document declares; both are String! there, so neither may be left out.
    GetThreadDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<GetThreadDetailsQuery.Data> = GetThreadDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * The root of the compiled selection tree starts at "data", typed as the schema's Query type, so
   * Apollo can walk the reply field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  ).selections(
      selections = GetThreadDetailsQuerySelections.__root
  ).build()

  data class Data(
    val getThreadDetails: GetThreadDetails,
  ) : Query.Data

  /**
   * The document asks for __typename on getThreadDetails, so it is kept here beside the fragment
   * that carries the real fields.
   */
  data class GetThreadDetails(
    val __typename: String,
    val marketPlaceThreadDetailsFragment: MarketPlaceThreadDetailsFragment,
  )

  companion object {
    const val OPERATION_ID: String = "302be7c5787e9b52aac82dbc355440860a9b9ede445e3f0f08c5d42486e41c9b"

    /**
     * Each fragment that is spread must be defined in the text. The details fragment spreads the
     * subject and message fragments, and the message fragment spreads the attachment fragment, so
     * all four follow the query. ${'$'} puts a literal dollar sign in the string instead of
     * starting a template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetThreadDetails(${'$'}merchantSaleId: String!, ${'$'}threadId: String!) { getThreadDetails(merchantSaleId: ${'$'}merchantSaleId, threadId: ${'$'}threadId) { __typename ...MarketPlaceThreadDetailsFragment } }  fragment MarketPlaceThreadSubjectFragment on ThreadSubject { reasonCode label }  fragment MarketPlaceThreadMessageAttachmentFragment on ThreadMessageAttachment { id name size url }  fragment MarketPlaceThreadMessageFragment on ThreadMessage { creationDate body senderType displayName attachments { __typename ...MarketPlaceThreadMessageAttachmentFragment } }  fragment MarketPlaceThreadDetailsFragment on MarketplaceThreadDetails { threadId subject { __typename ...MarketPlaceThreadSubjectFragment } messages { __typename ...MarketPlaceThreadMessageFragment } }"

    const val OPERATION_NAME: String = "GetThreadDetails"
  }
}
