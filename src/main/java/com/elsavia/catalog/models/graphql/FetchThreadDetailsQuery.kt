/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches one thread's subject and
 * its messages with attachments for a merchant sale. The two constructor values are written out as
 * variables by the variables adapter. The response adapter parses the reply into the nested Data
 * classes. The root field ties the query's selections to the schema's Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchThreadDetailsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchThreadDetailsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment
import com.elsavia.catalog.models.graphql.selections.FetchThreadDetailsQuerySelections
import org.threeten.bp.LocalDateTime

/**
 * Both values fill the non-null $merchantSaleId and $threadId variables in OPERATION_DOCUMENT, and
 * as a data class, equal arguments give equal queries.
 */
data class FetchThreadDetailsQuery(
  val merchantSaleId: String,
  val threadId: String,
) : Query<FetchThreadDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated object adapter for Data, which builds the nested types below from
   * the response.
   */
  override fun adapter(): Adapter<Data> = FetchThreadDetailsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = com.elsavia.catalog.models.graphql.type.Query.type).selections(selections = FetchThreadDetailsQuerySelections.root).build()

  /**
   * Writes merchantSaleId and threadId to the JSON variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchThreadDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val getThreadDetails: GetThreadDetails,
  ) : Query.Data

  data class GetThreadDetails(
    val threadId: String,
    val subject: Subject,
    val messages: List<Message>,
  )

  /**
   * __typename is kept beside the fragment because the document selects it next to
   * ...ThreadSubjectFragment, whose fields are label and reasonCode.
   */
  data class Subject(
    val __typename: String,
    val threadSubjectFragment: ThreadSubjectFragment,
  )

  /**
   * The response adapter turns creationDate into a threetenbp LocalDateTime.
   */
  data class Message(
    val senderType: String,
    val displayName: String,
    val creationDate: LocalDateTime,
    val body: String,
    val attachments: List<Attachment>,
  )

  data class Attachment(
    val id: String,
    val name: String,
    val size: Int,
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "862089a4f6623f151cd87be2ca20dac04427d9f04c52d8ac4cd3cf479e721d35"

    /**
     * The field selections here must match the Data classes field for field, so a change to one
     * needs the same change to the other.
     */
    const val OPERATION_DOCUMENT: String =
        "query fetchThreadDetails(\$merchantSaleId: String!, \$threadId: String!) { getThreadDetails(merchantSaleId: \$merchantSaleId, threadId: \$threadId) { threadId subject { __typename ...ThreadSubjectFragment } messages { senderType displayName creationDate body attachments { id name size url } } } }  fragment ThreadSubjectFragment on ThreadSubject { label reasonCode }"

    const val OPERATION_NAME: String = "fetchThreadDetails"
  }
}
