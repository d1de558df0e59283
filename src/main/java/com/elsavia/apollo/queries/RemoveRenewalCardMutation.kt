/*
 * Describes the RemoveRenewalCard GraphQL mutation for the Apollo runtime, which takes idJaltaLia
 * and subscriptionType as required strings. The generated variables adapter writes both values
 * from this instance, and the document forwards them as arguments of the same names. The response
 * adapter reads the result into Data as a single Boolean, and rootField exposes the selection tree
 * for the mutation root.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.RemoveRenewalCardMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.RemoveRenewalCardMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.RemoveRenewalCardMutationSelections

data class RemoveRenewalCardMutation(
    val idJaltaLia: String,
    val subscriptionType: String
) : Mutation<RemoveRenewalCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RemoveRenewalCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveRenewalCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  )
  .selections(RemoveRenewalCardMutationSelections.__root)
  .build()

  data class Data(
    val removeRenewalCard: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "227b5532356bf7ef5cf09b97385b1175b6379bc1c175b7cb377bdee9f1e1bc2d"

    const val OPERATION_NAME: String = "RemoveRenewalCard"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ in a Kotlin string would start a
     * template; the sent text therefore reads $idJaltaLia: String!, and the same holds for
     * $subscriptionType.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveRenewalCard(${'$'}idJaltaLia: String!, ${'$'}subscriptionType: String!) { removeRenewalCard(idJaltaLia: ${'$'}idJaltaLia, subscriptionType: ${'$'}subscriptionType) }"
  }
}
