/*
 * Describes the subscribeSessionId mutation's response as one non-null Boolean, selected with no
 * children.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

object SubscribeForRecommendationsSessionIdMutationSelections {
  /**
   * The schema argument is sessionId, but its value comes from the variable sessionIdToSubscribe.
   * Because the two names differ, the operation must declare the variable under the latter name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeSessionId",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__subscribeSessionId_sessionId
      ).value(CompiledVariable("sessionIdToSubscribe")).build()
    ))
    .build()
  )
}
