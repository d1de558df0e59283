/*
 * Describes the RegisterProUser GraphQL mutation, which sends one InputUserPro value and reads
 * back a typed result. Apollo writes the variables through serializeVariables, sends the text from
 * document() under name() and id(), and decodes the JSON reply with adapter() into Data.
 * rootField() describes the same selections as a tree under the schema's Mutation type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.RegisterProUserMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.RegisterProUserMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.selections.RegisterProUserMutationSelections
import com.elsavia.data.models.graphql.type.InputUserPro

data class RegisterProUserMutation(
  val inputUserPro: InputUserPro,
) : Mutation<RegisterProUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RegisterProUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated adapter so that Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = RegisterProUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Mutation.type)
          .selections(RegisterProUserMutationSelections.__root)
          .build()

  data class Data(
    val registerUserPro: RegisterUserPro,
  ) : Mutation.Data

  /**
   * The result carries __typename next to the fields of UpdateAccountFragment. The fragment's
   * errors and isSuccess are read through updateAccountFragment, not directly from this class.
   */
  data class RegisterUserPro(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "4c1622f8a7d0639674e1a643d2b2781a487f637ef3eae6dec7f1392f82d90f95"

    /**
     * The fragment definition follows the operation, so the server gets one self-contained text.
     * Each dollar-sign template writes a literal dollar sign before the variable name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterProUser(${'$'}inputUserPro: InputUserPro!) { registerUserPro(inputUserPro: ${'$'}inputUserPro) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

    const val OPERATION_NAME: String = "RegisterProUser"
  }
}
