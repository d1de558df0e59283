/*
 * Describes the findInterventionByNumber GraphQL query, which looks up one intervention by its
 * number. serializeVariables sends the number through the variables adapter. adapter() reads the
 * reply into Data, whose single nullable entry carries a __typename and an
 * AftersalesInterventionFragment. rootField() binds the same selections to the root Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindInterventionByNumberQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindInterventionByNumberQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment
import com.elsavia.catalog.models.graphql.selections.FindInterventionByNumberQuerySelections
import java.io.IOException

@Suppress("unused", "ClassName")
data class FindInterventionByNumberQuery(
  val number: String
) : Query<FindInterventionByNumberQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's number property, which the document declares as
    // String!.
    FindInterventionByNumberQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindInterventionByNumberQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.elsavia.catalog.models.graphql.type.Query.type
  )
  .selections(FindInterventionByNumberQuerySelections.root)
  .build()

  /**
   * The field is nullable, so a null findInterventionByNumber in the reply parses to null here,
   * and callers must handle it.
   */
  data class Data(
    val findInterventionByNumber: FindInterventionByNumber?
  ) : Query.Data

  data class FindInterventionByNumber(
    val __typename: String,
    val aftersalesInterventionFragment: AftersalesInterventionFragment
  )

  public companion object {
    const val OPERATION_ID: String =
        "24d95aad4124725f3f882818e406d187fde7d6fcbe8569a002c5448991beb77f"

    /**
     * The lowercase first letter matches the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "findInterventionByNumber"

    /**
     * The query spreads AftersalesInterventionFragment, which in turn spreads
     * AftersalesStatusInterventionFragment. Both are defined in this text, and ${'$'} yields the
     * literal $number.
     */
    const val OPERATION_DOCUMENT: String =
        "query findInterventionByNumber(${'$'}number: String!) { findInterventionByNumber(number: ${'$'}number) { __typename ...AftersalesInterventionFragment } }  fragment AftersalesStatusInterventionFragment on InterventionStatus { code date label }  fragment AftersalesInterventionFragment on Intervention { number creationDate productCode productName customerClosedIndicator status { __typename ...AftersalesStatusInterventionFragment } warrantyTypeOut highlighted }"
  }
}
