/*
 * Wraps a GraphQL mutation that takes one integer address id and returns a single Boolean field,
 * deleteUserAddress. The Apollo runtime calls serializeVariables to write addressId into the
 * request variables and sends the text from document() or the identifier from id(). It then parses
 * the response through the adapter from adapter() into Data, following the selection tree from
 * rootField(). The operation text, identifier and name are constants in the companion object, so
 * instances differ only by addressId.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.DeleteUserAddressMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.DeleteUserAddressMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.DeleteUserAddressMutationSelections

data class DeleteUserAddressMutation(
  val addressId: Int
) : Mutation<DeleteUserAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the generated variables adapter so it can read addressId;
   * withDefaultValues is forwarded unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    DeleteUserAddressMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteUserAddressMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.elsavia.apollo.queries.type.Mutation.type)
      .selections(DeleteUserAddressMutationSelections.__root)
      .build()

  data class Data(
    val deleteUserAddress: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "31045d48275e5238419499b7f5e4d7a54eea75edf11426296a69f0250422cace"

    /**
     * Each dollar sign is escaped so Kotlin keeps $addressId as literal GraphQL variable text
     * instead of treating it as string interpolation.
     */
    val OPERATION_DOCUMENT: String = "mutation DeleteUserAddress(\$addressId: Int!) { deleteUserAddress(addressId: \$addressId) }"
    /**
     * The query name
     */
    const val OPERATION_NAME: String = "DeleteUserAddress"
  }
}
