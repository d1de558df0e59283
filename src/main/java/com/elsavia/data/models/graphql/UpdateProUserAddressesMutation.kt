/*
 * Describes one GraphQL mutation for the Apollo client, which takes the address list to send. The
 * client asks it for the operation id, name and text, has it write the list as JSON variables, and
 * uses its adapter to read the reply into Data. Data holds a single field with __typename and the
 * UpdateAccountFragment result, which is the errors and isSuccess fields.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateProUserAddressesMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateProUserAddressesMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.selections.UpdateProUserAddressesMutationSelections
import com.elsavia.data.models.graphql.type.InputUserAddress

/**
 * The list maps to $inputUserAddresses, which is declared [InputUserAddress!]!, so neither the
 * list nor any item may be null.
 */
data class UpdateProUserAddressesMutation(
    val inputUserAddresses: List<InputUserAddress>,
) : Mutation<UpdateProUserAddressesMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Puts the generated selection set under a root field named data, typed as the schema's
   * Mutation, so the client knows which fields the reply should contain.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  ).selections(UpdateProUserAddressesMutationSelections.__root).build()

  /**
   * The response adapter reads the reply's data object, and obj() wraps it so it fits the
   * Adapter<Data> type this method returns.
   */
  override fun adapter(): Adapter<Data> = UpdateProUserAddressesMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  )= UpdateProUserAddressesMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  data class Data(
    val updateUserProAddresses: UpdateUserProAddresses,
  ) : Mutation.Data

  /**
   * __typename is asked for next to the fragment spread, and the fragment's fields end up in
   * updateAccountFragment.
   */
  data class UpdateUserProAddresses(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "2fa3755207f5d5a63b9b378cc67136511f38738c94a1d8b8d87012acd2ac5d30"

    const val OPERATION_NAME: String = "UpdateProUserAddresses"

    /**
     * ${'$'} puts a literal dollar sign in the text, so Kotlin does not treat $inputUserAddresses
     * as a string template. The fragment definition follows the operation so that the
     * ...UpdateAccountFragment spread can be resolved.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateProUserAddresses(" +
    "${'$'}inputUserAddresses: [InputUserAddress!]!" +
    ") { updateUserProAddresses(inputUserAddresses: ${'$'}inputUserAddresses) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

  }
}
