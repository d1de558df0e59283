/*
 * Describes a GraphQL mutation that takes a session id string, calls subscribeSessionId and reads
 * back one boolean. The instance returns the companion's id, text and name. It passes variable
 * writing and response parsing to the generated adapters.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.SubscribeForRecommendationsSessionIdMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.SubscribeForRecommendationsSessionIdMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.SubscribeForRecommendationsSessionIdMutationSelections
import java.io.IOException

/**
 * sessionIdToSubscribe is a plain String with no input type around it, matching the non-null
 * String! variable declared in the document.
 */
data class SubscribeForRecommendationsSessionIdMutation(
  public val sessionIdToSubscribe: String,
) : Mutation<SubscribeForRecommendationsSessionIdMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    SubscribeForRecommendationsSessionIdMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      SubscribeForRecommendationsSessionIdMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  )
      .selections(SubscribeForRecommendationsSessionIdMutationSelections.__root)
      .build()

  public companion object {
    // The GraphQL variable is named sessionIdToSubscribe, while the field argument is sessionId,
    // and the document maps one to the other. ${'$'} keeps the dollar sign out of Kotlin string
    // templating.
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation SubscribeForRecommendationsSessionId(${'$'}sessionIdToSubscribe: String!) { subscribeSessionId(sessionId: ${'$'}sessionIdToSubscribe) }"

    public const val OPERATION_NAME: String = "SubscribeForRecommendationsSessionId"

    public const val OPERATION_ID: String =
        "0a7230ab0b1293bf55c6cd08743b229a3715d788e82fd75d9a5ac17a0b2e0d6a"
  }

  /**
   * The property name follows the selected field subscribeSessionId, not the operation name.
   */
  public data class Data(
    public val subscribeSessionId: Boolean,
  ) : Mutation.Data
}
