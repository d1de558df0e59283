/*
 * Describes one GraphQL mutation that sends a single InputSubscription and gets back a non-null
 * Boolean. The Apollo runtime uses serializeVariables to write the input variable, adapter() to
 * read the reply into Data, and rootField() to get the selection tree from the generated
 * selections object.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.SubscribeProgramMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.SubscribeProgramMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.SubscribeProgramMutationSelections
import com.elsavia.data.models.graphql.type.InputSubscription

public data class SubscribeProgramMutation(
  public val inputSubscription: InputSubscription,
) : Mutation<SubscribeProgramMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = SubscribeProgramMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> =
      SubscribeProgramMutation_ResponseAdapter.Data.obj()

  /**
   * The Mutation type is written with its full package because the simple name Mutation here means
   * the imported Apollo interface.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.elsavia.data.models.graphql.type.Mutation.type
        ).
      selections(SubscribeProgramMutationSelections.__root).
      build()

  public data class Data(
    public val subscribeProgram: Boolean,
  ) : Mutation.Data

  public companion object {
    /**
     * Returned by id() and kept as a constant, so every instance reports the same identifier.
     */
    public const val OPERATION_ID: String =
        "077002702e2282b9ea4d9d5aa78ff02cda54767df5ac9cb846b4460db6384729"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation SubscribeProgram(\$inputSubscription: InputSubscription!) { subscribeProgram(inputSubscription: \$inputSubscription) }"

    public const val OPERATION_NAME: String = "SubscribeProgram"
  }
}
