/*
 * Describes a GraphQL query that fetches the thread subjects offered for one order status code,
 * along with what Apollo needs to send it and parse the reply. The variables adapter writes
 * orderStatusCode as the operation's Int! variable. The response adapter reads the returned list
 * into Data, and each entry keeps its typename beside a subject fragment with reasonCode and
 * label. rootField exposes the compiled selections from "data".
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetThreadSubjectsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetThreadSubjectsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.MarketPlaceThreadSubjectFragment
import com.elsavia.apollo.queries.selections.GetThreadSubjectsQuerySelections

data class GetThreadSubjectsQuery(
  val orderStatusCode: Int,
) : Query<GetThreadSubjectsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes orderStatusCode as $orderStatusCode; it is a non-null Int, matching the Int! the
    // document declares.
    GetThreadSubjectsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<GetThreadSubjectsQuery.Data> = GetThreadSubjectsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  ).selections(
      selections = GetThreadSubjectsQuerySelections.__root
  ).build()

  /**
   * The list and its elements are non-null Kotlin types, so a null list or a null entry in the
   * reply has no place here. An empty list is still a valid result.
   */
  data class Data(
    val getThreadSubjects: List<GetThreadSubject>,
  ) : Query.Data

  data class GetThreadSubject(
    val __typename: String,
    val marketPlaceThreadSubjectFragment: MarketPlaceThreadSubjectFragment,
  )

  companion object {
    const val OPERATION_ID: String = "2a54b4beda51442b98c9dafe79db497dfba36e48e967b50e898ea8a354a1e758"

    /**
     * Only the subject fragment follows the query, since it spreads no other fragment. ${'$'} puts
     * a literal dollar sign in the string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetThreadSubjects(${'$'}orderStatusCode: Int!) { getThreadSubjects(orderStatusCode: ${'$'}orderStatusCode) { __typename ...MarketPlaceThreadSubjectFragment } }  fragment MarketPlaceThreadSubjectFragment on ThreadSubject { reasonCode label }"

    const val OPERATION_NAME: String = "GetThreadSubjects"
  }
}
