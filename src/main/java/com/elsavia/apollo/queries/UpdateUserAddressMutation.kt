/*
 * Describes a GraphQL mutation that sends one InputUserAddress variable through the generated
 * variables adapter. It exposes a fixed operation text, name and id, which the Apollo runtime
 * reads through id, document and name. The response adapter parses the reply into Data. Data wraps
 * UpdateUserAddress, whose fields come from the UpdateAccountFragment spread.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateUserAddressMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateUserAddressMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.selections.UpdateUserAddressMutationSelections
import com.elsavia.apollo.queries.type.InputUserAddress

data class UpdateUserAddressMutation(
  val inputUpdateUserAddress: InputUserAddress,
) : Mutation<UpdateUserAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The single inputUpdateUserAddress variable is serialized by the generated adapter, with the
    // custom scalar adapters and the default-value flag forwarded as given.
    UpdateUserAddressMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateUserAddressMutation_ResponseAdapter.Data.obj()

  @Suppress("USELESS_CAST")
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.elsavia.apollo.queries.type.Mutation.type).selections(UpdateUserAddressMutationSelections.__root).build()

  data class Data(
    val updateUserAddress: UpdateUserAddress,
  ) : Mutation.Data

  /**
   * This type keeps __typename beside the fragment data. The document selects __typename
   * explicitly, and the fragment applies to the BaseUserOperation type.
   */
  data class UpdateUserAddress(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment,
  )

  companion object {
    /**
     * The fragment definition is appended after the operation in the same string, so the text sent
     * with the request contains everything that ...UpdateAccountFragment refers to. Selecting
     * errors and isSuccess here must match the fields in UpdateAccountFragment.
     */
    val OPERATION_DOCUMENT: String
          get() = "mutation UpdateUserAddress(${'$'}inputUpdateUserAddress: InputUserAddress!) { updateUserAddress(inputUpdateUserAddress: ${'$'}inputUpdateUserAddress) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

    
    const val OPERATION_NAME: String = "UpdateUserAddress"
    
    const val OPERATION_ID: String = "07a646cc9b4dc53d1d78aa7577545f4bc9077e3339bbbad10b01dc999b7500d7"}
}
