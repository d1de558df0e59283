/*
 * Defines the Apollo mutation that adds a user address from one InputUserAddress variable. The
 * variables adapter writes the input, the response adapter fills Data, and the nested result
 * carries an UpdateAccountFragment. That fragment holds errors and isSuccess, which are selected
 * on BaseUserOperation.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.AddUserAddressMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.AddUserAddressMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.selections.AddUserAddressMutationSelections
import com.elsavia.data.models.graphql.type.InputUserAddress

data class AddUserAddressMutation(
  val inputUserAddress: InputUserAddress
) : Mutation<AddUserAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes inputUserAddress through the generated variables adapter; withDefaultValues is passed
    // on as received.
    AddUserAddressMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Reads the reply into Data with the generated adapter, which obj() wraps for object parsing; a
   * missing addUserAddress field cannot be represented, because the property is non-null.
   */
  override fun adapter(): Adapter<Data> =
      AddUserAddressMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  ).selections(AddUserAddressMutationSelections.__root).build()

  data class Data(
    val addUserAddress: AddUserAddress
  ) : Mutation.Data

  /**
   * Carries __typename and the fragment data, the same pair the document asks for inside
   * addUserAddress.
   */
  data class AddUserAddress(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "e73b32523a27851bff5fbebca63c4153c9ec3cb993e76214295081af4ef78997"

    /**
     * ${'$'} places a literal dollar before inputUserAddress in the GraphQL text, and the
     * UpdateAccountFragment definition travels in the same string so the spread can resolve.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddUserAddress(${'$'}inputUserAddress: InputUserAddress!) { addUserAddress(inputUserAddress: ${'$'}inputUserAddress) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

    const val OPERATION_NAME: String = "AddUserAddress"
  }
}
