/*
 * Describes one GraphQL mutation that sends a list of user addresses and reads back whether the
 * update succeeded, along with any errors. An Apollo client takes the text, name and id from this
 * object to build the request, writes inputUserAddresses through serializeVariables, and parses
 * the reply into Data with the adapter from adapter(). The document text, the selections used by
 * rootField and the nested Data types describe the same shape, so they must change together.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateProUserAddressesMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateProUserAddressesMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.selections.UpdateProUserAddressesMutationSelections
import com.elsavia.apollo.queries.type.InputUserAddress

public data class UpdateProUserAddressesMutation(
  public val inputUserAddresses: List<InputUserAddress>,
) : Mutation<UpdateProUserAddressesMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads inputUserAddresses from it, and
   * forwards withDefaultValues unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UpdateProUserAddressesMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      UpdateProUserAddressesMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data", 
        type = com.elsavia.apollo.queries.type.Mutation.type
      ).
      selections(UpdateProUserAddressesMutationSelections.__root).
      build()

  public companion object {
    public const val OPERATION_ID: String =
        "2fa3755207f5d5a63b9b378cc67136511f38738c94a1d8b8d87012acd2ac5d30"

    public const val OPERATION_NAME: String = "UpdateProUserAddresses"

    // The fragment definition follows the operation in the same string so that the
    // ...UpdateAccountFragment spread can resolve. The variable is declared as a non-null list of
    // non-null InputUserAddress, which matches the constructor's List<InputUserAddress>.
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateProUserAddresses(${'$'}inputUserAddresses: [InputUserAddress!]!) { updateUserProAddresses(inputUserAddresses: ${'$'}inputUserAddresses) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"
  }

  public data class Data(
    public val updateUserProAddresses: UpdateUserProAddresses,
  ) : Mutation.Data

  /**
   * __typename sits beside the fragment spread in the document, and updateAccountFragment holds
   * the errors and isSuccess fields selected by UpdateAccountFragment.
   */
  public data class UpdateUserProAddresses(
    public val __typename: String,
    public val updateAccountFragment: UpdateAccountFragment,
  )
}
