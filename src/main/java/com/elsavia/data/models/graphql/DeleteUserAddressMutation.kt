/*
 * Wraps the DeleteUserAddress mutation for the Apollo runtime. The addressId given to the
 * constructor is written as the only variable through the variables adapter. The fixed document
 * asks deleteUserAddress for that id, and adapter() reads the reply's data object into Data, a
 * single Boolean. rootField() gives the same one-field selection, starting at the Mutation root
 * type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.DeleteUserAddressMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.DeleteUserAddressMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.DeleteUserAddressMutationSelections

/**
 * addressId is an Int, matching the Int! variable in the document, whereas the other mutations
 * here take String ids.
 */
data class DeleteUserAddressMutation(
  val addressId: Int,
) : Mutation<DeleteUserAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteUserAddressMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = DeleteUserAddressMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.data.models.graphql.type.Mutation.type
    ).selections(DeleteUserAddressMutationSelections.__root).build()
  }

  data class Data(
    val deleteUserAddress: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "31045d48275e5238419499b7f5e4d7a54eea75edf11426296a69f0250422cace"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteUserAddress(${'$'}addressId: Int!) { deleteUserAddress(addressId: ${'$'}addressId) }"

    const val OPERATION_NAME: String = "DeleteUserAddress"
  }
}
