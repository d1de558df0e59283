/*
 * Builds a GraphQL mutation that sends a list of user consent inputs and gets back one Boolean.
 * The client library reads document(), name() and id() for the request and calls
 * serializeVariables to write inputUserConsents through the variables adapter. It then uses
 * adapter() to turn the response's data object into Data. rootField ties the same result to the
 * selection tree under the schema's Mutation type. The only state is the input list held by each
 * instance.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateUserConsentsMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateUserConsentsMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.UpdateUserConsentsMutationSelections
import com.elsavia.apollo.queries.type.InputUserConsent

/**
 * Being a data class, two instances with equal inputUserConsents lists are equal and hash alike.
 */
data class UpdateUserConsentsMutation(
  val inputUserConsents: List<InputUserConsent>
) : Mutation<UpdateUserConsentsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so the adapter can read inputUserConsents; withDefaultValues is forwarded
    // unchanged.
    UpdateUserConsentsMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateUserConsentsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root is named "data" because the result fields sit under the response's data key.
    return CompiledField.Builder(
            name = "data",
            type = com.elsavia.apollo.queries.type.Mutation.type
        )
        .selections(selections = UpdateUserConsentsMutationSelections.__root)
        .build()
  }

  /**
   * Class representing result of UpdateUserConsents
   *  */
  data class Data(
    val updateUserConsents: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a42b522c6284d28a825697735ed3354bed0a4ce61fff6d6559ac31141636b0c0"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * mutation UpdateUserConsents($inputUserConsents: [InputUserConsent!]!) {
     *   updateUserConsents(inputConsents: $inputUserConsents)
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUserConsents(${'$'}inputUserConsents: [InputUserConsent!]!) { updateUserConsents(inputConsents: ${'$'}inputUserConsents) }"

    /**
     * Returned by name(); it is the same name that the document text gives the mutation.
     */
    const val OPERATION_NAME: String = "UpdateUserConsents"
  }
}
