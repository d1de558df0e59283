/*
 * Describes the rateChatbotThread mutation. It takes input and threadId variables and returns a
 * required Boolean, which has no sub-fields to select.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object RateChatbotThreadMutationSelections {
  /**
   * Unlike rateChatbotMessage, this mutation carries no messageId and rates the thread as a whole.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rateChatbotThread",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__rateChatbotThread_input
        ).value(CompiledVariable("input")).build(),
        CompiledArgument.Builder(
          Mutation.__rateChatbotThread_threadId
        ).value(CompiledVariable("threadId")).build()
      )
    ).build()
  )
}
