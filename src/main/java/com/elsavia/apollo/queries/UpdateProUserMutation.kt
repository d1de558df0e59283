/*
 * Describes a GraphQL mutation that sends one InputUserPro value and gets back the outcome of the
 * pro user update as errors and an isSuccess flag. The request path is the same as for the
 * addresses mutation: the client reads document(), name() and id(), serializeVariables writes
 * inputUserPro through the variables adapter, and the response adapter turns the reply into Data,
 * whose only field is UpdateUserPro.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateProUserMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateProUserMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.selections.UpdateProUserMutationSelections
import com.elsavia.apollo.queries.type.InputUserPro

/**
 * Updates pro user.
 */
public data class UpdateProUserMutation(
  public val inputUserPro: InputUserPro,
) : Mutation<UpdateProUserMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UpdateProUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      UpdateProUserMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the response at the schema's Mutation type under the name data, using the selections
   * that Data and UpdateUserPro mirror.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data", 
        type = com.elsavia.apollo.queries.type.Mutation.type
      ).
      selections(UpdateProUserMutationSelections.__root).
      build()

  public companion object {
    public const val OPERATION_ID: String =
        "55188bc8585dff0ec74167ecc3082dbe605f796a96693d35233621f940f16b3c"

    public const val OPERATION_NAME: String = "UpdateProUser"

    // The variable is named inputUserPro, but the field argument it fills is inputUpdateUserPro.
    // Renaming either side on its own breaks the request, because the variables JSON is keyed by
    // the variable name.
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateProUser(${'$'}inputUserPro: InputUserPro!) { updateUserPro(inputUpdateUserPro: ${'$'}inputUserPro) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"
  }

  public data class Data(
    public val updateUserPro: UpdateUserPro,
  ) : Mutation.Data

  public data class UpdateUserPro(
    public val __typename: String,
    public val updateAccountFragment: UpdateAccountFragment,
  )
}
