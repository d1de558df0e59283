/*
 * Describes the GraphQL mutation that subscribes to a program, sending one InputSubscription
 * variable and expecting a single Boolean back. Its companion constants supply id, document and
 * name. Variables are written by the generated variables adapter and the response is read into
 * Data by the response adapter, while rootField ties the same selections to the Mutation root
 * type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubscribeProgramMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubscribeProgramMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.SubscribeProgramMutationSelections
import com.elsavia.apollo.queries.type.InputSubscription

data class SubscribeProgramMutation(
  val inputSubscription: InputSubscription
) : Mutation<SubscribeProgramMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "077002702e2282b9ea4d9d5aa78ff02cda54767df5ac9cb846b4460db6384729"

    /**
     * The document declares its variable as non-null (InputSubscription!), which the non-nullable
     * inputSubscription property mirrors.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SubscribeProgram(\$inputSubscription: InputSubscription!) { subscribeProgram(inputSubscription: \$inputSubscription) }"
    const val OPERATION_NAME: String = "SubscribeProgram"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SubscribeProgramMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubscribeProgramMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SubscribeProgramMutationSelections.__root).build()

  /**
   * The result field is a bare Boolean with no sub-selection, so Data holds just that value.
   */
  data class Data(
    val subscribeProgram: Boolean
  ) : Mutation.Data
}
