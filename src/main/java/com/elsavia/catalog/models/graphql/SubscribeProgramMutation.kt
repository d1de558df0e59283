/*
 * Defines a GraphQL mutation that sends one required subscription input and gets back a single
 * Boolean result. The client takes the operation id, document text and name from the companion
 * constants. serializeVariables writes inputSubscription through the generated variables adapter.
 * adapter() turns the response into Data, and rootField() describes its selection against the
 * schema's Mutation type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.SubscribeProgramMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.SubscribeProgramMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.SubscribeProgramMutationSelections
import com.elsavia.catalog.models.graphql.type.InputSubscription

data class SubscribeProgramMutation(
  val inputSubscription: InputSubscription
) : Mutation<SubscribeProgramMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // This instance is passed to the adapter as the value, so inputSubscription is written under
    // the variable name used in the document.
    SubscribeProgramMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubscribeProgramMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Mutation.type
  )
    .selections(SubscribeProgramMutationSelections.root)
    .build()

  data class Data(
    val subscribeProgram: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "3865bebcd9ea3701937e38ad7a115aa65d7b198783234426578778ae400a280f"

    const val OPERATION_DOCUMENT: String =
        "mutation subscribeProgram(\$inputSubscription: InputSubscription!) { subscribeProgram(inputSubscription: \$inputSubscription) }"

    const val OPERATION_NAME: String = "subscribeProgram"
  }
}
