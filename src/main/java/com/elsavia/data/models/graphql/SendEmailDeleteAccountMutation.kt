/*
 * Describes a GraphQL mutation that sends one InputSendEmailDeleteAccount variable and reads back
 * the boolean result of sendEmailDeleteAccount. The mutation instance returns the companion's id,
 * text and name. It passes variable writing to the generated variables adapter and response
 * parsing to the response adapter, which yields Data.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.SendEmailDeleteAccountMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.SendEmailDeleteAccountMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.SendEmailDeleteAccountMutationSelections
import com.elsavia.data.models.graphql.type.InputSendEmailDeleteAccount
import java.io.IOException

data class SendEmailDeleteAccountMutation(
  public val inputEmailDelete: InputSendEmailDeleteAccount,
) : Mutation<SendEmailDeleteAccountMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    SendEmailDeleteAccountMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      SendEmailDeleteAccountMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root description from the generated selections, typed as the schema's Mutation root
   * rather than Query.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  )
      .selections(SendEmailDeleteAccountMutationSelections.__root)
      .build()

  public companion object {
    // Built on each read. ${'$'} emits a literal dollar sign, so the argument refers to the
    // GraphQL variable inputEmailDelete, whose name must match the one the variables adapter
    // writes.
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation SendEmailDeleteAccount(${'$'}inputEmailDelete: InputSendEmailDeleteAccount!) { sendEmailDeleteAccount(inputEmailDelete: ${'$'}inputEmailDelete) }"

    public const val OPERATION_NAME: String = "SendEmailDeleteAccount"

    public const val OPERATION_ID: String =
        "55bca5ad7f7fee4b0b93f4e146ff36add0642f109f680db07dfed35c00f72d54"
  }

  /**
   * Holds the single Boolean the mutation field returns; the document selects no subfields.
   */
  public data class Data(
    public val sendEmailDeleteAccount: Boolean,
  ) : Mutation.Data
}
