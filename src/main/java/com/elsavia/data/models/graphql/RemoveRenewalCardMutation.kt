/*
 * Describes the RemoveRenewalCard GraphQL mutation, which takes two required strings and returns a
 * single Boolean. Apollo serializes idJaltaLia and subscriptionType through the variables adapter
 * and sends the operation text under its name and id. It then decodes the reply into Data with the
 * response adapter, and rootField() gives the same selection as a tree under Mutation.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.RemoveRenewalCardMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.RemoveRenewalCardMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.RemoveRenewalCardMutationSelections

data class RemoveRenewalCardMutation(
  val idJaltaLia: String,
  val subscriptionType: String,
) : Mutation<RemoveRenewalCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes idJaltaLia and subscriptionType; withDefaultValues is passed
    // through unchanged.
    RemoveRenewalCardMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RemoveRenewalCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Mutation.type)
          .selections(RemoveRenewalCardMutationSelections.__root)
          .build()

  /**
   * The field is a scalar with no subselection, so Data holds only the non-null Boolean that
   * removeRenewalCard returns.
   */
  data class Data(
    val removeRenewalCard: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "227b5532356bf7ef5cf09b97385b1175b6379bc1c175b7cb377bdee9f1e1bc2d"

    /**
     * Both variables are declared String!, matching the two non-null constructor properties. The
     * dollar-sign templates put literal dollar signs into the text that is sent.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveRenewalCard(${'$'}idJaltaLia: String!, ${'$'}subscriptionType: String!) { removeRenewalCard(idJaltaLia: ${'$'}idJaltaLia, subscriptionType: ${'$'}subscriptionType) }"

    const val OPERATION_NAME: String = "RemoveRenewalCard"
  }
}
