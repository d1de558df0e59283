/*
 * Describes one GraphQL mutation that sends an InputUserAddress and reads back an account-update
 * result. The Apollo runtime identifies the operation through id, document and name, writes the
 * request variables through serializeVariables, then parses the response through adapter into
 * Data. rootField supplies the selection tree that cached results are read and written against.
 * The operation text and identifiers sit in the companion object, so every instance shares them
 * and only the input differs.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.AddUserAddressMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.AddUserAddressMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.selections.AddUserAddressMutationSelections
import com.elsavia.apollo.queries.type.InputUserAddress

public data class AddUserAddressMutation(
  public val inputUserAddress: InputUserAddress,
) : Mutation<AddUserAddressMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes this instance to the variables adapter so it can read inputUserAddress;
    // withDefaultValues is forwarded unchanged.
    AddUserAddressMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() makes the Data adapter read the response's top-level JSON object.
   */
  public override fun adapter(): Adapter<Data> =
      AddUserAddressMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(AddUserAddressMutationSelections.__root).build()

  public data class Data(
    public val addUserAddress: AddUserAddress,
  ) : Mutation.Data

  /**
   * __typename is selected next to the fragment spread, and the fragment's fields (errors,
   * isSuccess) stay inside updateAccountFragment rather than being copied onto this class.
   */
  public data class AddUserAddress(
    public val __typename: String,
    public val updateAccountFragment: UpdateAccountFragment,
  )

  public companion object {
    /**
     * Returned by id(); Apollo can send this value instead of the full document when persisted
     * queries are in use.
     */
    public const val OPERATION_ID: String =
        "e73b32523a27851bff5fbebca63c4153c9ec3cb993e76214295081af4ef78997"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * the fragment definition follows the operation in the same string so the spread can be
     * resolved.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation AddUserAddress(${'$'}inputUserAddress: InputUserAddress!) { addUserAddress(inputUserAddress: ${'$'}inputUserAddress) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

    public const val OPERATION_NAME: String = "AddUserAddress"
  }
}
