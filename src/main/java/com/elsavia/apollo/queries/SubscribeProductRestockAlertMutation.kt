/*
 * Describes the GraphQL mutation that subscribes to a product restock alert, sending one input
 * object as its only variable and expecting a single Boolean back. The client reads the id,
 * document and name from the companion constants. It writes the variables through the generated
 * variables adapter and parses the response into Data through the response adapter, while
 * rootField ties the same selections to the Mutation root type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubscribeProductRestockAlertMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubscribeProductRestockAlertMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.SubscribeProductRestockAlertMutationSelections
import com.elsavia.apollo.queries.type.SubscribeProductRestockAlertInput

/**
 * Because this is a data class, two instances holding equal input compare equal, so they describe
 * the same request.
 */
data class SubscribeProductRestockAlertMutation(
  val subscribeProductRestockAlertInput: SubscribeProductRestockAlertInput
) : Mutation<SubscribeProductRestockAlertMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "a0459d9636f3800b9125615d307a986efc3e3971eb508a03c1ed112af2134646"

    val OPERATION_DOCUMENT: String
      get() = "mutation SubscribeProductRestockAlert(\$subscribeProductRestockAlertInput: SubscribeProductRestockAlertInput!) { subscribeProductRestockAlert(input: \$subscribeProductRestockAlertInput) }"
    const val OPERATION_NAME: String = "SubscribeProductRestockAlert"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole job to the generated variables adapter, passing this instance so it can read
   * subscribeProductRestockAlertInput; withDefaultValues is passed on unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SubscribeProductRestockAlertMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubscribeProductRestockAlertMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SubscribeProductRestockAlertMutationSelections.__root).build()

  /**
   * The field is a non-null Boolean, matching the scalar result that the document selects with no
   * sub-fields.
   */
  data class Data(
    val subscribeProductRestockAlert: Boolean
  ) : Mutation.Data
}
