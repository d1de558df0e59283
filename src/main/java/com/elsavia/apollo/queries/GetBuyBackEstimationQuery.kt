package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetBuyBackEstimationQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetBuyBackEstimationQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.EstimationFragment
import com.elsavia.apollo.queries.selections.GetBuyBackEstimationQuerySelections
import com.elsavia.apollo.queries.type.InputEstimation

data class GetBuyBackEstimationQuery(
  val inputEstimation: InputEstimation
) : Query<GetBuyBackEstimationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBuyBackEstimationQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetBuyBackEstimationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = `com`.elsavia.apollo.queries.type.Query.type
  ).selections(GetBuyBackEstimationQuerySelections.__root).build()

  /**
   * Nullable, so a null getEstimation in the response comes through as null and callers must
   * handle it.
   */
  data class Data(
    val getEstimation: GetEstimation?
  ) : Query.Data

  data class GetEstimation(
    val __typename: String,
    val estimationFragment: EstimationFragment
  )

  companion object {
    /**
     * Tied to this exact document text; change the two together.
     */
    const val OPERATION_ID: String =
        "ab8de99890b2c79e70739eb0ccb59a0ac85043626b940d6cd434b2522c547c06"

    /**
     * ${'$'} keeps $inputEstimation a GraphQL variable instead of a Kotlin template.
     * EstimationFragment spreads AmountFragment, so both fragments travel with the query.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getBuyBackEstimation(${'$'}inputEstimation: InputEstimation!) { getEstimation(inputEstimation: ${'$'}inputEstimation) { __typename ...EstimationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment EstimationFragment on Estimation { amount { __typename ...AmountFragment } id state product { brand label } }"

    /**
     * Lower-case, unlike the class name, because it has to match the operation name written in the
     * document.
     */
    const val OPERATION_NAME: String = "getBuyBackEstimation"
  }
}
