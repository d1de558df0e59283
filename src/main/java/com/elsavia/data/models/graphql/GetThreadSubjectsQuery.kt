/*
 * Describes a GraphQL query that lists the thread subjects, each a reasonCode and label, available
 * for one order status code. Apollo sends OPERATION_DOCUMENT with orderStatusCode written by the
 * variables adapter, and adapter() turns the reply into Data, a list of subjects that each wrap
 * MKPThreadSubjectFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetThreadSubjectsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetThreadSubjectsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragment
import com.elsavia.data.models.graphql.selections.GetThreadSubjectsQuerySelections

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
    GetThreadSubjectsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetThreadSubjectsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type,
  )
    .selections(GetThreadSubjectsQuerySelections.__root)
    .build()

  data class Data(
    val getThreadSubjects: List<GetThreadSubject>,
  ) : Query.Data

  data class GetThreadSubject(
    val __typename: String,
    val mKPThreadSubjectFragment: MKPThreadSubjectFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "fdfe9e8db471f2fbe1f1400d0929e7ea6c8110464cd816e95cdb91d2c5873f7a"

    /**
     * Only MKPThreadSubjectFragment is defined here because it spreads no other fragment. ${'$'}
     * keeps $orderStatusCode as literal GraphQL text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetThreadSubjects(${'$'}orderStatusCode: Int!) { getThreadSubjects(orderStatusCode: ${'$'}orderStatusCode) { __typename ...MKPThreadSubjectFragment } }  fragment MKPThreadSubjectFragment on ThreadSubject { reasonCode label }"

    const val OPERATION_NAME: String = "GetThreadSubjects"
  }
}
