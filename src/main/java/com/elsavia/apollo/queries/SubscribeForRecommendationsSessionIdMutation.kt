/*
 * Defines a GraphQL mutation that sends one session id and gets back a single Boolean from
 * subscribeSessionId. The runtime writes the variable through the variables adapter, parses the
 * reply with the response adapter into Data, and uses the root field's selection tree for that
 * parsing.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubscribeForRecommendationsSessionIdMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubscribeForRecommendationsSessionIdMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.SubscribeForRecommendationsSessionIdMutationSelections

/**
 * The Kotlin name sessionIdToSubscribe matches the document's variable name, not the field
 * argument, which is called sessionId.
 */
data class SubscribeForRecommendationsSessionIdMutation(
  val sessionIdToSubscribe: String
) : Mutation<SubscribeForRecommendationsSessionIdMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads sessionIdToSubscribe from it; the
   * other arguments go through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SubscribeForRecommendationsSessionIdMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SubscribeForRecommendationsSessionIdMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Mutation.type
      )
      .selections(SubscribeForRecommendationsSessionIdMutationSelections.__root)
      .build()

  /**
   * Boolean is non-null here, matching the field in the selection; the reply has no object to
   * unwrap, only this flag.
   */
  data class Data(
    val subscribeSessionId: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "0a7230ab0b1293bf55c6cd08743b229a3715d788e82fd75d9a5ac17a0b2e0d6a"

    const val OPERATION_NAME: String = "SubscribeForRecommendationsSessionId"

    /**
     * The document binds the variable to the argument sessionId and asks for no sub-selections,
     * since the field returns a scalar.
     */
    val OPERATION_DOCUMENT: String =
        "mutation SubscribeForRecommendationsSessionId(${'$'}sessionIdToSubscribe: String!) { subscribeSessionId(sessionId: ${'$'}sessionIdToSubscribe) }"
  }
}
