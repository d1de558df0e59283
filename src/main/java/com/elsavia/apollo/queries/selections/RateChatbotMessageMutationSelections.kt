/*
 * Describes the rateChatbotMessage mutation. It passes three variables and expects a required
 * Boolean back, so there are no nested selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object RateChatbotMessageMutationSelections {
  /**
   * The input, messageId and threadId arguments each take the variable with the same name.
   * Renaming a variable in the operation means changing the string given to CompiledVariable here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rateChatbotMessage",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__rateChatbotMessage_input
        ).value(CompiledVariable("input")).build(),
        CompiledArgument.Builder(
          Mutation.__rateChatbotMessage_messageId
        ).value(CompiledVariable("messageId")).build(),
        CompiledArgument.Builder(
          Mutation.__rateChatbotMessage_threadId
        ).value(CompiledVariable("threadId")).build()
      )
    ).build()
  )
}
