/*
 * Builds a GraphQL mutation that sends one InputUser and reads back an updateUser object.
 * serializeVariables writes inputUpdateUser through the variables adapter, and adapter() parses
 * the response's data object into Data. rootField gives the selection tree under the schema's
 * Mutation type. The result's fields come from UpdateAccountFragment, so Data nests an UpdateUser
 * that holds the parsed fragment next to __typename. The only state is the input held by each
 * instance.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateUserMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateUserMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.selections.UpdateUserMutationSelections
import com.elsavia.apollo.queries.type.InputUser

/**
 * As a data class, equality and hashCode depend only on inputUpdateUser.
 */
data class UpdateUserMutation(
  val inputUpdateUser: InputUser
) : Mutation<UpdateUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so the adapter can read inputUpdateUser; withDefaultValues is forwarded
    // unchanged.
    UpdateUserMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
            name = "data",
            type = com.elsavia.apollo.queries.type.Mutation.type
        )
        .selections(selections = UpdateUserMutationSelections.__root)
        .build()
  }

  /**
   * Class representing result of UpdateUser
   *  */
  data class Data(
    val updateUser: UpdateUser
  ) : Mutation.Data

  /**
   * __typename is requested next to the fragment spread; per the document, the fragment applies on
   * BaseUserOperation and supplies errors and isSuccess.
   */
  data class UpdateUser(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment
  )

  /**
   * The document text appends the UpdateAccountFragment definition after the mutation, because
   * GraphQL rejects a fragment spread whose definition is not in the same document.
   */
  companion object {
    const val OPERATION_ID: String =
        "5a8bc76acc95e144ed755efea07ace95fbaaa332a87e17d63a851b5b187dbf6d"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * mutation UpdateUser($inputUpdateUser: InputUser!) {
     *   updateUser(inputUpdateUser: $inputUpdateUser) {
     *     __typename
     *     ...UpdateAccountFragment
     *   }
     * }
     * fragment UpdateAccountFragment on BaseUserOperation {
     *   errors
     *   isSuccess
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUser(${'$'}inputUpdateUser: InputUser!) { updateUser(inputUpdateUser: ${'$'}inputUpdateUser) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

    const val OPERATION_NAME: String = "UpdateUser"
  }

}
