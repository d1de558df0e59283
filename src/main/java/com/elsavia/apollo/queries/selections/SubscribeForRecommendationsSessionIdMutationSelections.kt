/*
 * Declares the selection for the subscribeSessionId mutation: one non-null Boolean field with no
 * sub-selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object SubscribeForRecommendationsSessionIdMutationSelections {
  /**
   * The schema argument sessionId takes its value from the variable sessionIdToSubscribe, so the
   * operation must declare that exact variable name, not sessionId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeSessionId", 
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__subscribeSessionId_sessionId
      ).value(CompiledVariable("sessionIdToSubscribe")
      ).build()
    )).build()
  )
}
