/*
 * Describes the SendEmailDeleteAccount GraphQL mutation for the Apollo Kotlin runtime. One input
 * object is written as the inputEmailDelete variable through the generated variables adapter. The
 * reply is parsed through the response adapter into Data, whose only field is a Boolean. rootField
 * ties the selection to the schema's Mutation type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SendEmailDeleteAccountMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SendEmailDeleteAccountMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.SendEmailDeleteAccountMutationSelections
import com.elsavia.apollo.queries.type.InputSendEmailDeleteAccount

/**
 * inputEmailDelete has no default and fills the non-null InputSendEmailDeleteAccount! variable
 * declared in the document.
 */
data class SendEmailDeleteAccountMutation(
  val inputEmailDelete: InputSendEmailDeleteAccount
) : com.apollographql.apollo.api.Mutation<SendEmailDeleteAccountMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this instance so the adapter can read inputEmailDelete; withDefaultValues is
    // forwarded unchanged.
    SendEmailDeleteAccountMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SendEmailDeleteAccountMutation_ResponseAdapter.Data.obj()

  /**
   * Uses the same root name data as a query but is typed as the schema's Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SendEmailDeleteAccountMutationSelections.__root)
  .build()

  /**
   * The mutation selects a scalar field with no sub-selection, so Data holds only that Boolean.
   */
  data class Data(
    val sendEmailDeleteAccount: Boolean
  ) : com.apollographql.apollo.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "55bca5ad7f7fee4b0b93f4e146ff36add0642f109f680db07dfed35c00f72d54"

    /**
     * The dollar signs are escaped so Kotlin does not treat $inputEmailDelete as a string
     * template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation SendEmailDeleteAccount(\$inputEmailDelete: InputSendEmailDeleteAccount!) { sendEmailDeleteAccount(inputEmailDelete: \$inputEmailDelete) }"

    const val OPERATION_NAME: String = "SendEmailDeleteAccount"
  }
}
