/*
 * Describes the RegisterProUser GraphQL mutation to the Apollo runtime. The data class holds the
 * single InputUserPro variable. The overridden methods hand out the operation text, name and
 * identifier, write that variable through the generated variables adapter, and supply the adapter
 * that parses the reply into Data. A client sends the document with the serialized variable and
 * reads back a RegisterUserPro whose fields come from UpdateAccountFragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.RegisterProUserMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.RegisterProUserMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.selections.RegisterProUserMutationSelections
import com.elsavia.apollo.queries.type.InputUserPro

data class RegisterProUserMutation(
    val inputUserPro: InputUserPro
) : Mutation<RegisterProUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RegisterProUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RegisterProUserMutation_ResponseAdapter.Data.obj()

  /**
   * Fully qualified because the imported Apollo Mutation interface shadows the schema's Mutation
   * type in this file; the field is named data to match the root of the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  )
  .selections(RegisterProUserMutationSelections.__root)
  .build()

  data class Data(
    val registerUserPro: RegisterUserPro
  ) : Mutation.Data

  /**
   * __typename is selected in the document next to the fragment spread, and the fragment's errors
   * and isSuccess fields arrive inside updateAccountFragment.
   */
  data class RegisterUserPro(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "4c1622f8a7d0639674e1a643d2b2781a487f637ef3eae6dec7f1392f82d90f95"

    const val OPERATION_NAME: String = "RegisterProUser"

    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterProUser(${'$'}inputUserPro: InputUserPro!) { registerUserPro(inputUserPro: ${'$'}inputUserPro) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"
  }
}
