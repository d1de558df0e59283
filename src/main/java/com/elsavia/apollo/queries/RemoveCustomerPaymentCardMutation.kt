/*
 * Describes the RemoveCustomerPaymentCard GraphQL mutation for the Apollo runtime, with the card
 * ID as its only variable. serializeVariables writes that ID through the generated variables
 * adapter, and the document passes it to the server field's id argument. adapter() parses the
 * reply into Data, which carries only the Boolean the server returns.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.RemoveCustomerPaymentCardMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.RemoveCustomerPaymentCardMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.RemoveCustomerPaymentCardMutationSelections

data class RemoveCustomerPaymentCardMutation(
    val paymentCardId: String
) : Mutation<RemoveCustomerPaymentCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this instance so the adapter can read paymentCardId; withDefaultValues is forwarded
    // unchanged.
    RemoveCustomerPaymentCardMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveCustomerPaymentCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  )
  .selections(RemoveCustomerPaymentCardMutationSelections.__root)
  .build()

  data class Data(
    val removeCustomerPaymentCard: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "9924a00690f5ee8b25b47cc48ac80d071512384796235536655b0be5ea4b2390"

    const val OPERATION_NAME: String = "RemoveCustomerPaymentCard"

    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveCustomerPaymentCard(${'$'}paymentCardId: ID!) { removeCustomerPaymentCard(id: ${'$'}paymentCardId) }"
  }
}
