/*
 * Describes a GraphQL query that fetches thread subjects for one order status code and turns the
 * reply into typed Kotlin objects. Apollo calls serializeVariables to write orderStatusCode into
 * the request and sends the text from document() or the id from id(). It then reads the JSON
 * through adapter(), following the selection tree from rootField(), and each entry keeps its
 * __typename beside the fields read through ThreadSubjectFragment.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchThreadSubjectsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchThreadSubjectsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment
import com.elsavia.catalog.models.graphql.selections.FetchThreadSubjectsQuerySelections

data class FetchThreadSubjectsQuery(
  val orderStatusCode: Int
) : Query<FetchThreadSubjectsQuery.Data> {
  /**
   * obj() wraps the data adapter so that it opens and closes the enclosing JSON object around the
   * fields.
   */
  override fun adapter(): Adapter<Data> = FetchThreadSubjectsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.elsavia.catalog.models.graphql.type.Query.type)
      .selections(FetchThreadSubjectsQuerySelections.root)
      .build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FetchThreadSubjectsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  data class Data(
    val getThreadSubjects: List<GetThreadSubject>
  ) : Query.Data

  data class GetThreadSubject(
    val __typename: String,
    val threadSubjectFragment: ThreadSubjectFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "db3d773e97d79368efaf611d2e22cd6e7ed7f6eaf627c1210736af22c56779a4"

    /**
     * The escaped dollar signs keep $orderStatusCode literal in the Kotlin string, and the
     * variable is declared Int!, so a value is always required, which matches the non-null
     * constructor field.
     */
    const val OPERATION_DOCUMENT: String =
        "query fetchThreadSubjects(\$orderStatusCode: Int!) { getThreadSubjects(orderStatusCode: \$orderStatusCode) { __typename ...ThreadSubjectFragment } }  fragment ThreadSubjectFragment on ThreadSubject { label reasonCode }"

    const val OPERATION_NAME: String = "fetchThreadSubjects"
  }
}
