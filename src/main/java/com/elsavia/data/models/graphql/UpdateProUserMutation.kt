/*
 * Describes the GraphQL mutation that updates a pro user for the Apollo client, built around a
 * single InputUserPro value. The client gets the operation id, name and text from it and has it
 * write that value as JSON variables. Its adapter reads the reply into Data, whose updateUserPro
 * field carries __typename and the UpdateAccountFragment fields errors and isSuccess.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateProUserMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateProUserMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.selections.UpdateProUserMutationSelections
import com.elsavia.data.models.graphql.type.InputUserPro

/**
 * inputUserPro is the only variable, and the document declares it InputUserPro!, so it cannot be
 * null.
 */
data class UpdateProUserMutation(
  val inputUserPro: InputUserPro,
) : Mutation<UpdateProUserMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  ).selections(UpdateProUserMutationSelections.__root).build()

  override fun adapter(): Adapter<Data> = UpdateProUserMutation_ResponseAdapter.Data.obj()

  /**
   * Writing the variables is left to the generated variables adapter, which is given this instance
   * and the flag for default values.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = UpdateProUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  data class Data(
    val updateUserPro: UpdateUserPro,
  ) : Mutation.Data

  /**
   * updateUserPro matches the field name in the document, and the fragment's fields are read into
   * updateAccountFragment.
   */
  data class UpdateUserPro(
    val __typename: String,
    val updateAccountFragment: UpdateAccountFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "55188bc8585dff0ec74167ecc3082dbe605f796a96693d35233621f940f16b3c"

    const val OPERATION_NAME: String = "UpdateProUser"

    /**
     * The variable is called $inputUserPro, but the field argument is inputUpdateUserPro, so a
     * rename on either side has to keep this link. ${'$'} keeps the dollar sign as plain text
     * instead of a template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateProUser(" +
    "${'$'}inputUserPro: InputUserPro!" +
    ") { updateUserPro(inputUpdateUserPro: ${'$'}inputUserPro) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

  }
}
